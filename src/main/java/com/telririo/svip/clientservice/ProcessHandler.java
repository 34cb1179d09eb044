/*
 * Routes each incoming server message to a callback on one shared listener, picked by the signed
 * command code that MessageHandler passes to serviceMessage. Some cases first read a few leading
 * fields from the message and either pass them as plain arguments or store them in the BaseInfo
 * singleton before calling the listener. The listener and an optional fallback handler are static,
 * so they are shared by every ProcessHandler and must be set with setListenner and
 * setSecondHandler before messages arrive. Codes that match no case go to the fallback handler if
 * one is set. An IOException while reading is printed, and the rest of that message is dropped.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;
import com.telririo.svip.statics.Res;

import java.io.IOException;

public class ProcessHandler extends MessageHandler {
    static int step = 0;
    int send = 0;

    /**
     * Shared callback target used by most cases and by onDisconnected. If it is still null when
     * one of those paths runs, a NullPointerException is thrown; that is not an IOException, so it
     * is not caught in serviceMessage.
     */
    private static IChatListener listenner;
    /**
     * Fallback for command codes that no case matches; when it is null, those messages are
     * silently ignored.
     */
    private static MessageHandler secondHandler;
    /**
     * Created on the first getInstance call. The listener and fallback fields are static, so a
     * ProcessHandler made directly with new would still dispatch to the same targets.
     */
    private static ProcessHandler instance;

    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onDisconnected() {
        // Forwards the disconnect straight to the listener, so setListenner must have run before
        // any connection can drop.
        listenner.onDisConnect();
    }

    @Override
    public void onConnectOk() {

    }

    /**
     * Creates the handler on the first call and returns the same object on every later call.
     */
    public static ProcessHandler getInstance() {
        if (instance == null)
            instance = new ProcessHandler();
        return instance;
    }

    @Override
    protected void serviceMessage(Message msg, int cmd) throws ServiceException {
        try {
            switch (cmd) {
                case -125:
                    // The payload is a single byte, which is passed as the new level value.
                    listenner.onVipLevelUp(msg.reader().readByte());
                    break;

                case -124:
                    listenner.onXocDia_datgapdoi(msg);
                    break;

                case -123:
                    listenner.onXocDia_updateCUA(msg);
                    break;

                case -122:
                    listenner.onBeGinXocDia_mobat(msg);
                    break;

                case -121:
                    listenner.onXocDia_huycua_lamcai(msg);
                    break;

                case -120:
                    listenner.onXocDia_lichsu(msg);
                    break;

                case -119:
                    listenner.onXocDia_datlai(msg);
                    break;

                case -118:
                    // Java evaluates arguments left to right, so the first UTF string read becomes
                    // the first parameter and the second becomes the second.
                    listenner.onIntroduceFriend(msg.reader().readUTF(), msg.reader().readUTF());
                    break;

                case -117:
                    listenner.onXocDia_huycuoc(msg);
                    break;

                case -114:
                    listenner.onUpdateNhiemvu(msg);
                    break;

                case -113:
                    listenner.onInfoNhiemvu(msg);
                    break;

                case -110:
                    listenner.onXocDia_cac_mucuoc(msg);
                    break;

                case -108:
                    listenner.onXocDia_datcuoc(msg);
                    break;

                case -107:
                    listenner.onXocDia_timeDungCuoc(msg);
                    break;

                case -105:
                    listenner.onBeGinXocDia_timedatcuoc(msg);
                    break;

                case -104:
                    listenner.onGetPhoneCSKH(msg);
                    break;

                case -103:
                    listenner.onGetAlertLink(msg);
                    break;

                case -102:
                    listenner.onBeGinXocDia(msg);
                    break;

                case -101:
                    listenner.infoWinPlayer(msg);
                    break;

                case -100:
                    listenner.InfoCardPlayerInTbl(msg);
                    break;

                case -97:
                    listenner.onGetMoney();
                    break;

                case -96:
                    listenner.onTimeAuToStart(msg);
                    break;

                case -95:
                    listenner.startFlip(msg);
                    break;

                case -94:
                    listenner.onCardFlip(msg);
                    break;

                case -93:
                    listenner.onUpdateVersionNew(msg.reader().readUTF());
                    break;

                case -91:
                    listenner.onFinalMauBinh(msg.reader().readUTF());
                    break;

                case -90:
                    listenner.onRankMauBinh(msg);
                    break;

                case -89:
                    // Left-to-right argument evaluation means the UTF string is read before the
                    // byte, which matches the parameter order.
                    listenner.onWinMauBinh(msg.reader().readUTF(), msg.reader().readByte());
                    break;

                case -88:
                    listenner.onInfoMe(msg);
                    break;

                case -87:
                    listenner.onBeginRiseBacay(msg);
                    break;

                case -86:
                    listenner.onFlip3Cay(msg);
                    break;

                case -85:
                    listenner.onCuoc3Cay(msg);
                    break;

                case -83:
                    // Stores player count, table id and bet in BaseInfo before onJoinView runs, so
                    // the listener can read them from there. It gets msg positioned after these
                    // three fields. Case 3 reads the same first three fields but adds two more
                    // longs.
                    BaseInfo.gI().numberPlayer = msg.reader().readByte();
                    BaseInfo.gI().idTable = msg.reader().readShort();
                    BaseInfo.gI().betMoney = msg.reader().readLong();
                    listenner.onJoinView(msg);
                    break;

                case -80:
                    listenner.onChangeName(msg);
                    break;

                case -78:
                    listenner.onUpdataAvata(msg);
                    break;

                case -77:
                    listenner.onCreateTable(msg);
                    break;

                case -76:
                    listenner.onListItem(msg);
                    break;

                case -75:
                    listenner.onBuyItem(msg);
                    break;

                case -74:
                    listenner.onReceiveFreeMoney(msg);
                    break;

                case -73: //Chuyển Xu -> Chip
                    listenner.onXuToChip(msg);
                    break;

                case -72: //Chuyển Xu -> Ngọc(nick)
                    listenner.onXuToNick(msg);
                    break;

                case -71:
                    listenner.onTop(msg);
                    break;

                case -70:
                    listenner.onRateScratchCard(msg);
                    break;

                case -69:
                    listenner.onListEvent(msg);
                    break;

                case -68:
                    listenner.onChangeBetMoney(msg);
                    break;

                case -67: //Chuyển Chip -> Xu
                    listenner.onChipToXu(msg);
                    break;

                case -63:
                    // Reads five booleans in this fixed order into BaseInfo flags and makes no
                    // listener call, so any display that depends on them must read BaseInfo later.
                    BaseInfo.gI().isHideXuToNick = msg.reader().readBoolean();
                    BaseInfo.gI().isHide9029 = msg.reader().readBoolean();
                    BaseInfo.gI().smsStatus = msg.reader().readBoolean();
                    BaseInfo.gI().chargingStatus = msg.reader().readBoolean();
                    BaseInfo.gI().inAppStatus = msg.reader().readBoolean();
                    break;

                case -62:
                    listenner.onListBetMoney(msg);
                    break;

                case -61:
                    listenner.onPopupNotify(msg);
                    break;

                case -59:
                    listenner.onListProduct(msg);
                    break;

                case -58:
                    listenner.InfoGift2(msg);
                    break;

                case -56:
                    listenner.onBaosam(msg);
                    break;

                case -54:
                    listenner.onCardXepMB(msg);
                    break;

                case -53:
                    listenner.onSMS9029(msg);
                    break;

                case -48:
                    listenner.onUpdateMoneyHu(msg);
                    break;

                case -47:
                    listenner.onCuocTaiXiu(msg);
                    break;

                case -46:
                    listenner.onGameoverTaixiu(msg);
                    break;

                case -45:
                    listenner.onjoinTaiXiu(msg);
                    break;

                case -44:
                    listenner.oninfoTaiXiu(msg);
                    break;

                case -43:
                    listenner.onTimestartTaixiu(msg);
                    break;

                case -42:
                    listenner.onAutostartTaixiu(msg);
                    break;

                case -40:
                    listenner.onupdatemoneyTaiXiu(msg);
                    break;

                case -39:
                    listenner.oninfoLSTheoPhienTaiXiu(msg);
                    break;

                case -37:
                    listenner.onGetHistoryAllBauCua(msg);
                    break;

                case -36:
                    listenner.onGameOverVongQuay(msg);
                    break;

                case -35:
                    listenner.onExitVongQuay(msg);
                    break;

                case -34:
                    listenner.onJoinVongQuay(msg);
                    break;

                case -33:
                    listenner.onMuaVongQuay(msg);
                    break;

                case -28:
                    listenner.onUpdateMoneyPokerMini(msg);
                    break;

                case -27:
                    listenner.onGameOverPokerMini(msg);
                    break;

                case -26:
                    listenner.onStartPokerMini(msg);
                    break;

                case -25:
                    // The whole payload the handler reads here is one long, passed directly.
                    listenner.onJoinPokerMini(msg.reader().readLong());
                    break;

                case -24:
                    listenner.onExitPokerMini();
                    break;

                case -23:
                    listenner.onGetBetOdds(msg);
                    break;

                case -22:
                    listenner.onGetHistory(msg);
                    break;

                case -17:
                    listenner.onChanStart(msg);
                    break;

                case -16:
                    listenner.onChonBaiNoc(msg);
                    break;

                case -15:
                    listenner.onChonBaiCai(msg);
                    break;

                case -9:
                    listenner.onJoinBauCua(msg);
                    break;

                case -8:
                    listenner.onCuocBauCua(msg);
                    break;

                case -7:
                    listenner.onStartBauCua(msg);
                    break;

                case -6:
                    listenner.onGameOverBauCua(msg);
                    break;

                case -5:
                    listenner.onUpdateMoneyBauCua(msg);
                    break;

                case -4:
                    listenner.onExitBauCua();
                    break;

                case -3:
                    listenner.onBauCuaGetBetInfo(msg);
                    break;

                case -2:
                    listenner.onGetHistoryBauCua(msg);
                    break;

                case -1:
                    listenner.onWaitForStartBauCua(msg);
                    break;

                case 114:
                    listenner.onListInvite(msg);
                    break;

                case 0:
                    // The first byte is a result code. Only 1 counts as success, and then the rest
                    // of msg goes to onLoginSuccess. Any other value, for example 0 or 2, is a
                    // failure: a UTF reason is read next and passed with the code.
                    byte error = msg.reader().readByte();
                    if (error == 1) {
                        listenner.onLoginSuccess(msg);
                    } else
                        listenner.onLoginFail(error, msg.reader().readUTF());

                    break;

                case 1:
                    listenner.onListRoom(msg);
                    break;

                case 2:
                    // A status of -1 ends the case with no callback. Any other value, for example
                    // 3, is passed with the message positioned just after the short.
                    short status = msg.reader().readShort();
                    if (status == -1) {
                        break;
                    }
                    listenner.onListTable(status, msg);
                    break;

                case 3:
                    // These five reads fill BaseInfo before onJoinTableSuccess is called, so the
                    // listener already sees the new table's id and money limits.
                    BaseInfo.gI().numberPlayer = msg.reader().readByte();  //Đếm số lượng ng chơi
                    BaseInfo.gI().idTable = msg.reader().readShort();  //Id của bàn
                    BaseInfo.gI().betMoney = msg.reader().readLong();  //Tiền cược tối thiểu
                    BaseInfo.gI().needMoney = msg.reader().readLong();  // Tiền yêu cầu phải có khi vào bàn
                    BaseInfo.gI().maxMoney = msg.reader().readLong(); // Tiền tối đa
                    listenner.onJoinTableSuccess(msg);
                    break;

                case 8:
                    listenner.onJoinGame(msg);
                    break;

                case 9:
                    // The long is read before the byte, matching their order on the wire.
                    long free = msg.reader().readLong();
                    byte freegift = msg.reader().readByte();
                    listenner.onMoneyFree(free, freegift);
                    break;

                case 10:
                    listenner.onListAvatar(msg);
                    break;

                case 11:
                    listenner.onActive(msg);
                    break;

                case 12:
                    listenner.onProfile(msg);
                    break;

                case 13:
                    listenner.onLoginfirst(msg);
                    break;

                case 14:
                    listenner.onTopPlayer(msg);
                    break;

                case 15:
                    // Three outcomes are possible: 0 reads an error string and reports failure, 1
                    // reports a normal start, and 2 reports a start for a viewer. Any other byte
                    // value produces no callback.
                    byte start = msg.reader().readByte();
                    if (start == 0) {
                        String err = msg.reader().readUTF();
                        listenner.onStartFail(err);
                    } else if (start == 1)
                        listenner.onStartSuccess(msg);
                    else if (start == 2)
                        listenner.onStartForView(msg);
                    break;

                case 16:
                    // A short id is followed by two UTF strings, all passed to onUserExitTable in
                    // the order read.
                    short idCard = msg.reader().readShort();
                    String nameA = msg.reader().readUTF();
                    String nameC = msg.reader().readUTF();
                    listenner.onUserExitTable(idCard, nameA, nameC);
                    break;

                case 17:
                    listenner.onExitRoom();
                    break;

                case 18:
                    int idEvent = msg.reader().readInt();
                    listenner.onReadEvent(idEvent);
                    break;

                case 19:
                    // Eight fields are read in this exact order (short, three UTFs, int, byte, two
                    // longs) before one call. Adding or reordering a server field means changing
                    // this sequence.
                    short id = msg.reader().readShort();
                    String name = msg.reader().readUTF(); //Tên ng chơi
                    String nick = msg.reader().readUTF();
                    String imgHorizontal = msg.reader().readUTF();
                    int idAvatar = msg.reader().readInt();
                    byte nplayer = msg.reader().readByte(); //số người chơi trong bàn
                    long money = msg.reader().readLong();
                    long maxMoney = msg.reader().readLong(); //tiền tối đa
                    listenner.onUserJoinTable(id, name, nick, imgHorizontal, idAvatar, nplayer, money, maxMoney);
                    break;

                case 20:
                    byte roomID = msg.reader().readByte();
                    listenner.onJoinRoom(roomID);
                    break;

                case 22:
                    listenner.onSetTurn(msg);
                    break;

                case 23:
                    String namel = msg.reader().readUTF();
                    listenner.onMuaLieng(namel);
                    break;

                case 24:
                    String namechat = msg.reader().readUTF();
                    String messagechat = msg.reader().readUTF();
                    // Four fields are read in order: two strings, a boolean, then the sender's
                    // string.
                    boolean isLike = msg.reader().readBoolean();
                    String uidSender = msg.reader().readUTF();
                    listenner.onChatMessage(namechat, messagechat, isLike, uidSender);
                    break;

                case 25:
                    listenner.onReady(msg);
                    break;

                case 26:
                    listenner.onListUserInRoom(msg);
                    break;

                case 27:
                    // Three UTF strings are consumed left to right as the three arguments. This is
                    // a different overload from the one case 110 calls with the raw message.
                    listenner.onUpdateVersion(msg.reader().readUTF(), msg.reader().readUTF(), msg.reader().readUTF());
                    break;

                // A Java switch does not depend on case order, so placing 37 before 32 does not
                // change the dispatch.
                case 37:
                    listenner.onBaoBinh(msg);
                    break;

                case 32:
                    listenner.onAllCardPlayerFinish(msg);
                    break;

                case 33:
                    listenner.onFinishGame(msg);
                    break;

                case 34:
                    // A type byte of 0 means only one name follows. For any other value, the eight
                    // invite fields are read and onInvite is called only when BaseInfo.isView is
                    // false; while viewing, those fields are left unread and the invite is
                    // dropped.
                    byte typeuserinvite = msg.reader().readByte();
                    if (typeuserinvite == 0) {
                        String nameInvite1 = msg.reader().readUTF();
                        listenner.onNotInvite(nameInvite1);
                    } else {

                        if (!BaseInfo.gI().isView) {
                            String nameInvite = msg.reader().readUTF();
                            String imgInvite = msg.reader().readUTF();
                            byte ngInvite = msg.reader().readByte();
                            short idInvite = msg.reader().readShort();
                            long moneyInvite = msg.reader().readLong();
                            long maxmoneyInvite = msg.reader().readLong();
                            long minmoneyInvite = msg.reader().readLong();
                            byte levelInvite = msg.reader().readByte();

                            listenner.onInvite(nameInvite, imgInvite, ngInvite, idInvite, moneyInvite, maxmoneyInvite, minmoneyInvite, levelInvite);
                        }
                    }
                    break;

                case 38:
                    // A code of 0 means failure and -1 means a warning; both read a reason string.
                    // Any other value, for example 1, counts as success: the stored Res username,
                    // password and IMEI are blanked before onRegSuccess is called.
                    byte regerror = msg.reader().readByte();
                    if (regerror == 0) {
                        String reason = msg.reader().readUTF();
                        listenner.onRegFail(reason);
                    } else if (regerror == -1) {
                        String reason = msg.reader().readUTF();
                        listenner.onRegWarning(reason);
                    } else {
                        Res.USERNAME = "";
                        Res.PASSWORD = "";
                        Res.IMEI = "";
                        listenner.onRegSuccess();
                    }
                    break;

                case 39:
                    listenner.onHistoryGetGift(msg);
                    break;

                case 40:
                    // The byte is read and thrown away; only the fact that the view failed reaches
                    // the listener.
                    msg.reader().readByte();
                    listenner.onViewFail();
                    break;

                case 41:
                    // Only values 0, 1 and 2 map to callbacks; any other kick value is consumed
                    // with no effect.
                    byte kick = msg.reader().readByte();
                    switch (kick) {
                        case 0:
                            listenner.onKickFail();
                            break;
                        case 1:
                            listenner.onKickOK();
                            break;
                        case 2:
                            listenner.onSysKick();
                            break;
                    }
                    break;

                case 42:
                    listenner.onFriendList(msg);
                    break;

                case 43:
                    // The byte is read while the argument list is evaluated, before msg is passed,
                    // so the listener receives the message positioned after that byte.
                    listenner.onUpdateWaittingRoom(msg.reader().readByte(), msg);
                    break;

                case 44:
                    // The short count is read first, then passed with the remaining message.
                    short ng = msg.reader().readShort();
                    listenner.onUpdateRoom(ng, msg);
                    break;

                // Codes 46 and 103 are matched on purpose so they are dropped here rather than
                // reaching the default branch and the fallback handler.
                case 46:
                case 103:
                    break;

                case 45:
                    // The payload is not read; the listener always gets the fixed values 1 and "".
                    listenner.onUpdateProfile(1, "");
                    break;

                case 51:
                    listenner.onInboxMessage(msg);
                    break;

                case 52:
                    listenner.onSendMessage(msg);
                    break;

                case 53:
                    listenner.onDelMessage(msg);
                    break;

                case 54:
                    listenner.onReadMessage(msg);
                    break;

                case 55:
                    listenner.onUnReadMessage(msg);
                    break;

                case 57:
                    listenner.onGameID(msg);
                    break;

                case 63:
                    // A sub-command byte chooses the item action. Sub-command 0 reads a short id,
                    // where -1 means no item to delete. The break inside the inner switch only
                    // leaves that inner switch, and the outer break follows. Sub-command 1 always
                    // passes 0. Sub-command 2 passes the message on. Any other value is ignored.
                    byte cmditem = msg.reader().readByte();
                    switch (cmditem) {
                        case 0:
                            short id_user_item = msg.reader().readShort();
                            if (id_user_item == -1)
                                break;
                            listenner.onDelItem(id_user_item);
                            break;
                        case 1:
                            listenner.onUseItem(0);
                            break;
                        case 2:
                            listenner.onStoreAvatar(msg);
                            break;
                    }
                    break;

                case 65:
                    listenner.onReceiveImageAvatar(msg);
                    break;

                case 67:
                    listenner.onSetNewMaster(msg.reader().readUTF());
                    break;

                case 68:
                    // One byte carries the new rule value for the table.
                    byte rule = msg.reader().readByte();
                    listenner.onChangeRuleTbl(rule);
                    break;

                case 69:
                    listenner.onUpdateMoneyTbl(msg);
                    break;

                case 70:
                    listenner.onUpdateRank(msg);
                    break;

                case 71:
                    listenner.onFinishTurnTLMN(msg);
                    break;

                case 94:
                    listenner.onUpdateMoneySlot(msg);
                    break;

                case 97:
                    listenner.onMessageHetTien(msg);
                    break;

                case 98:
                    listenner.onChooseBetMonetPKMN(msg);
                    break;

                case 99:
                    listenner.onExitForView();
                    break;

                case 100:
                    listenner.onTopGift(msg);
                    break;

                case 101:
                    listenner.onMessageServer(msg.reader().readUTF());
                    break;

                case 102:
                    listenner.onGetInfoVongQuay(msg);
                    break;

                case 104:
                    listenner.onDetailUser(msg);
                    break;

                case 105:
                    listenner.onSetMoneyTable(msg.reader().readLong());
                    break;

                case 106:
                    listenner.onMsgChat(msg.reader().readUTF(), msg.reader().readUTF());
                    break;

                case 107:
                    listenner.onInfoSMS(msg);
                    break;

                case 108:
                    // Only the id comes from the message; the coin value passed along is always 1.
                    int idtrackpay = msg.reader().readInt();
                    int coin = 1;
                    listenner.trackPayment(idtrackpay, coin);
                    break;

                case 109:
                    // A description string is followed by a long amount, read in that order.
                    String describe = msg.reader().readUTF();
                    long moneymessage = msg.reader().readLong();
                    listenner.onUpdateMoneyMessage(describe, moneymessage);
                    break;

                case 113:
                    listenner.onReceiveAddNickChat(msg);
                    break;

                // This passes the unread message to the single-argument onUpdateVersion, unlike
                // case 27, which reads three strings first.
                case 110:
                    listenner.onUpdateVersion(msg);
                    break;

                case 111:
                    listenner.onGetPass(msg);
                    break;

                default:
                    // Unmatched codes are handed over whole through processMessage, so the
                    // fallback handler does its own decoding of the command.
                    if (secondHandler != null) {
                        secondHandler.processMessage(msg);
                    }
                    break;
            }
        } catch (IOException e) {
            // A read error is printed and nothing is rethrown. Any listener call placed after the
            // failing read in that case does not happen, and fields already stored in BaseInfo
            // stay set.
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared listener for all instances. Later calls replace it, and passing null makes
     * every listener-dispatching case throw.
     */
    public static void setListenner(IChatListener listenner) {
        ProcessHandler.listenner = listenner;
    }

    public static void setSecondHandler(MessageHandler secondHandler) {
        // Only the final assignment matters. Passing null turns off forwarding of unmatched codes.
        ProcessHandler.secondHandler = null;
        ProcessHandler.secondHandler = secondHandler;
    }
}
