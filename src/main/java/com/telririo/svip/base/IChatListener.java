/*
 * Declares the callbacks a listener must provide for client events such as connection loss, login
 * and registration results, room and table changes, chat, and each game's rounds. Some methods
 * take an already-split set of values such as ids, names and amounts. Others take the whole
 * network Message and leave its fields to the implementer. Since no method has a body, every
 * implementer must define all of them, and overloaded names are told apart by parameter types.
 */
package com.telririo.svip.base;

import com.telririo.svip.network.Message;

/**
 * Any new method added here must also be written in every class that implements this interface, or
 * those classes stop compiling.
 */
public interface IChatListener {
    /**
     * These connection callbacks take no arguments, so any detail about the cause must come from
     * elsewhere.
     */
    public void onConnectionFail();
    public void onDisConnect();
    public void onSysKick();
    /**
     * Success hands over the whole Message, while failure hands over a numeric error id with a
     * text, so the two paths are read differently.
     */
    public void onLoginSuccess(Message m);
    public void onLoginFail(int errorID, String errorMessage);
    public void onRegSuccess();
    public void onRegFail(String errorMessage);
    public void onRegWarning(String warningMessage);
    public void onMessageServer(String message);
    public void onListEvent(Message m);
    public void onLoginfirst(Message m);
    /**
     * The count arrives as a String rather than a number, and isMine lets one callback serve both
     * the user's own lines and others'.
     */
    public void onChatMessage(String type, String message, boolean isMine, String count);
    public void onPopupNotify(Message m);
    /**
     * Both this callback and onUpdateWaittingRoom pass an id beside the Message, so the
     * implementer need not read the id out of the Message.
     */
    public void onListTable(int tableID, Message m);
    public void onUpdateWaittingRoom(int roomID, Message m);
    public void onCreateTable(Message m);
    public void onDetailUser(Message m);
    public void onProfile(Message m);
    public void onUpdateProfile(int tableID, String userName);
    public void onJoinTableSuccess(Message m);
    public void onJoinTableFail(String errorMessage);
    public void onListUserInRoom(Message m);
    public void onUseItem(int itemID);
    public void onDelItem(int itemID);
    public void onBuyAvatarSuccess(int avatarID);
    public void onBuyAvatarFail(String errorMessage);
    public void onUserExitRoom(int userID, String userName);
    public void onListRoom(Message m);
    public void onUpdateRoom(int roomID, Message m);
    public void onJoinRoom(byte roomID);
    public void onJoinRoomSuccess(String roomName);
    public void onExitRoom();
    public void onUserExitTable(int userID, String userName, String tableOwner);
    /**
     * The money arrives as a String while userBet and totalBet are longs. index is a byte, so an
     * implementer converting between them must handle the mixed types.
     */
    public void onUserJoinTable(int userID, String avatarID, String userName, String money,int userLvl, byte index, long userBet, long totalBet);
    public void onKickOK();
    public void onKickFail();
    public void onExitView(Message m);
    public void onViewFail();
    public void onJoinView(Message m);
    public void onJoinVongQuay(Message m);
    public void onStartQuaySo(Message m);
    public void onCuocQuaySo(Message m);
    public void onStartVQMM(Message m);
    public void onJoinVQMM(Message m);
    public void onStartForView(Message m);
    public void onReady(Message m);
    public void onStartSuccess(Message m);
    public void onStartFail(String errorMessage);
    public void onGameOverVongQuay(Message m);
    public void InfoGift2(Message m);
    public void onGetBoxGift(Message m);
    public void onEatCardFail();
    public void onFireCardFail();
    public void onCardFlip(Message m);
    /**
     * chi is passed as a byte beside the user name, with no Message attached.
     */
    public void onWinMauBinh(String userName, byte chi);
    public void onFinalMauBinh(String userName);
    public void onGetCardNocFail();
    public void onGetCardNocSuccess(String userName, int cardID);
    public void onChanHuyBanChoi(String userName);
    public void onChanWaitingU(String userName);
    public void onChanU(Message m);
    public void onChanChiu(Message m);
    public void onChanStart(Message m);
    public void onChanAllCardFinished(Message m);
    public void onFinishTurnTLMN(Message m);
    public void onGameOverPokerMini(Message m);
    public void onStartPokerMini(Message m);
    public void onChatFriend(Message m);
    public void onSetNewMaster(String userName);
    public void onSetTurn(Message m);
    public void onSetMoneyTable(long money);
    public void onAllCardPlayerFinish(Message m);
    public void onGameOverBauCua(Message m);
    public void onStartBauCua(Message m);
    public void onJoinBauCua(Message m);
    public void onBauCuaGetBetInfo(Message m);
    public void onFinishGame(Message m);
    public void onChanGameOver(Message m);
    public void onCardXepMB(Message m);
    public void onTimeAuToStart(Message m);
    public void onWaitForStartBauCua(Message m);
    public void onBaosam(Message m);
    public void onChangeBetMoney(Message m);
    public void onListBetMoney(Message m);
    public void onReceiveAddNickChat(Message m);
    /**
     * Three amounts come as longs together with the nick name, and the Message is passed as well.
     */
    public void onNickCuoc(long betMoney, long userBet, long totalBet, String nickName, Message m);
    public void onNickTheo(long userBet, String nickName, Message m);
    public void onShit(Message m);
    /**
     * The final modifier on an interface parameter binds nothing, so implementers may declare
     * indexRule with or without it.
     */
    public void onChangeRuleTbl(final byte indexRule);
    public void onGetHistory(Message m);
    public void onDeleteFriend(Message m);
    public void onBaoBinh(Message m);
    public void onFriendList(Message m);
    public void onTimestartTaixiu(Message m);
    public void onGameoverTaixiu(Message m);
    public void oninfoTaiXiu(Message m);
    public void oninfoLSTheoPhienTaiXiu(Message m);
    public void onjoinTaiXiu(Message m);
    public void onupdatemoneyTaiXiu(Message m);
    public void onUpdateMoneyHu(Message m);
    public void onUpdateMoneySlot(Message m);
    public void onRequestAddFriend(Message m);
    public void onResponeAddFriend(Message m);
    public void onTopPlayer(Message m);
    public void onTop(Message m);
    public void onSoiCau(Message m);
    public void onAutostartTaixiu(Message m);
    public void onDelMessage(Message m);
    public void onInboxMessage(Message m);
    public void onReadMessage(Message m);
    public void onUnReadMessage(Message m);
    public void onSendMessage(Message m);
    public void onReadEvent(int typeEvent);
    public void onUpdateRank(Message m);
    /**
     * The invite mixes widths: bet is a byte, level a short, and money, bean and idTable are
     * longs, so values are cut to those ranges before the call.
     */
    public void onInvite(String myID, String nickName, byte bet, short level, long money, long bean, long idTable, byte gameID);
    public void onNotInvite(String mess);
    public void onResponseRefusetInvite(String mess);
    public void onInfoMe(Message m);
    public void onUpdateMoneyTbl(Message m);
    public void onHistoryGetGift(Message m);
    public void onChipToXu(Message m);
    public void onXuToChip(Message m);
    public void onXuToNick(Message m);
    public void onThongKe(Message m);
    public void onTopGift(Message m);
    public void onRateScratchCard(Message m);
    public void onListItem(Message m);
    public void onGetBetOdds(Message m);
    public void onInfoMom(String mess);
    public void onResponseInviteOK(String mess);
    public void onChooseBetMonetPKMN(Message m);
    public void onAddNickFail(String nickCuoc);
    public void onAddNickSucCess(String nickCuoc);
    /**
     * This overload and the next share a name. Java picks between them at compile time by argument
     * types, a String with a Message or two Strings.
     */
    public void onNickSkip(String nickCuoc, Message m);
    public void onNickSkip(String tienThem, String nickCuoc);
    public void onAddMoreMoney(String nickName, long moreMoney, long totalMoney);
    public void onCuocTaiXiu(Message m);
    public void onInfoU(String mess);
    /**
     * The user id is a String here while gold is a long.
     */
    public void onUpdateMoneyMessage(String idUser,long gold);
    public void onMessageHetTien(Message m);
    /**
     * Card ids arrive as a plain int array, and the same shape is used by onDropPhomSuccess and
     * onFireCard.
     */
    public void onFireCT(String idUser, int[]cardPhom);
    public void onAddCardTbl(Message m);
    public void onInfoPockerTbale(Message m);
    public void InfoCardPlayerInTbl(Message m);
    public void infoWinPlayer(Message m);
    public void onPhomha(Message m);
    public void onBeGinXocDia(Message m);
    public void onBeGinXocDia_mobat(Message m);
    public void onBeGinXocDia_timedatcuoc(Message m);
    public void onXocDia_timeDungCuoc(Message m);
    public void onXocDia_datcuoc(Message m);
    public void onXocDia_cac_mucuoc(Message m);
    public void onXocDia_lichsu(Message m);
    public void onXocDia_datgapdoi(Message m);
    public void onXocDia_datlai(Message m);
    public void onXocDia_huycua_lamcai(Message m);
    public void onXocDia_huycuoc(Message m);
    public void onXocDia_updateCUA(Message m);
    public void onJoinTablePlaySuccess(Message m);
    public void onJoinTablePlayFail(String error);
    public void onDropPhomSuccess(String nickName, int [] cardPhom);
    public void onDropPhomFail();
    public void onGetCard(int idCard);
    public void onGetMoney();
    public void onGetPass(Message m);
    public void onPass();
    public void onEatCard(int idCard);
    public void onEatCardChan( byte container0, byte container1, String binh, String chan);
    public void onEatCardSuccess(String nickName,String IDCard, int des);
    public void onFireCard(String nickName,String IDCard, int [] arr);
    public void onCuocBauCua(Message m);
    public void onUpdateMoneyBauCua(Message m);
    public void onGetHistoryBauCua(Message m);
    public void onGetHistoryAllBauCua(Message m);
    public void onInfoNhiemvu(Message m);
    public void onInfoSMS(Message m);
    public void onGetListInfoXS(Message m);
    public void onGetListXS(Message m);
    public void onCapNhatXSFail(Message m);
    public void onUpdateNhiemvu(Message m);
    public void onMsgChat(String idUser, String idChat);
    public void onGetPhoneCSKH(Message m);
    public void onRankUser(String name, int index);
    public void onSMS9029(Message m);
    public void onUpdateVersion(Message m);
    public void onGetAlertLink(Message m);
    /**
     * Also overloads onUpdateVersion(Message), taking three Strings instead. The choice is fixed
     * at compile time by the arguments given.
     */
    public void onUpdateVersion(String http, String message, String  moreUrl);
    public void onUpdateVersionNew(String message);
    public void onChangeName(Message m);
    public void onReceiveCapcha(byte byte1);
    public void onGetListFriend(Message m);
    public void onIntroduceFriend(String linkAvatar, String money);
    public void onRankMauBinh(Message m);
    public void onReceiveFreeMoney(Message m);
    public void onPostGoogle(Message m);
    public void onBeginRiseBacay(Message m);
    public void onUpdateMoneyPokerMini(Message m);
    public void onListAvatar (Message m);
    public void onStoreAvatar (Message m);
    public void onUpdataAvata(Message m);
    public void onReceiveImageAvatar(Message m);
    public void onListProduct(Message m);
    public void onBuyItem(Message m);
    public void onMuaLieng(String nick);
    public void onAvatarMe(String userName, int gold);
    /**
     * Methods declared without public are still implicitly public and abstract in an interface, so
     * implementers must declare them public.
     */
    void onVipLevelUp(byte vipLv);
    void onMoneyFree(long type, byte index);
    public void onCuoc3Cay(Message m) ;

    public void onChonBaiCai(Message m) ;

    public void onChonBaiNoc(Message m) ;

    public void onFlip3Cay(Message m) ;
    public void onExitPokerMini();
    public void onJoinPokerMini(long money);
    /**
     * idCard[] and arr[] are C-style array declarations and mean the same as int[] idCard and
     * int[] arr.
     */
    public void onAttachCard(String id,String name,int idCard[],int arr[]);
    public void onActive(Message m);
    public void onFightCaro(Message m);
    /**
     * Unlike most callbacks this one has no on prefix, but implementers still define it like the
     * rest.
     */
    void startFlip(Message m);
    /**
     * Both payment values are passed as ints, with no Message attached.
     */
    void trackPayment(int bundle_id,int bundle);

    void onGameID(Message m);

    void onListInvite(Message m);

    void onExitBauCua();

    void onChanBiBao(String idUser, String idPlayer);

    void onChanHoaCaLang(Message m);

    void onChanTraCua(Message m);

    void onXuongChan(String idUser, String idPlayer);

    void onNickCuocFail();

    void onGetInfoVongQuay(Message m);

    void onMuaVongQuay(Message m);

    void onExitVongQuay(Message m);

    void onExitForView();

    void onJoinGame(Message m);

	void onUpdateMoneyXeng(Message m);

	/**
	 * Card value arrives as an int beside the user id and nick as Strings.
	 */
	void onBalanceCard(String id, String nick, int value);
}
