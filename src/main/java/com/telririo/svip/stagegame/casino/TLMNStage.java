/*
 * Client-side table screen for a four-seat card game where players fire cards in turns or skip,
 * driven by server events. Join, deal, turn, fire, skip, round-end and game-end handlers show and
 * hide the action buttons, fill player hands and update two table card rows. Button clicks send
 * requests through SendData, and the buttons stay hidden until the server's reply brings them
 * back. Shared state includes tableArrCard, which is null while nothing is on the table and
 * decides whether skipping is offered, and boluot, which carries the skip button's state from a
 * fire request to a possible failure. Handlers use the rows and buttons built in initCardTable and
 * addButton, so those must have run first.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.TLMNPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.TLMNChooseCard;

public class TLMNStage extends HasMasterStage {
    /**
     * btn_danhbai sends the selected cards and btn_boluot passes the turn; setTurn shows them only
     * on the local player's turn.
     */
    private MyButton btn_danhbai, btn_boluot;
    private MyButton btnDatCuoc;
    /**
     * Skip-button visibility captured when a fire request is sent, so onFireCardFail can restore
     * exactly that state.
     */
    boolean boluot;

    public TLMNStage(MainScreen screen) {
        super(screen);
        // The lock button starts hidden and sits 5 px below the exit button; the master and join
        // handlers show it only to the local master.
        btnkhoa.setVisible(false);
        btnkhoa.toBack();
        btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY() - btnkhoa.getHeight() - 5);
        addActor(btnkhoa);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // nUsers must be set before initPos and the array so positions and seats agree; seat 0 is
        // treated as the local player everywhere below.
        nUsers = 4;
        initPos();
        players = new TLMNPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new TLMNPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void addButton() {
        super.addButton();
        // Puts the start button 170 px in from the right edge of a 960-wide layout, at the bottom;
        // the fire and ready buttons reuse this spot.
        btn_batdau.setPosition(960 - btn_batdau.getWidth() - 170, 0);
        btn_danhbai = new MyButton("ĐÁNH BÀI", "btn_default_svip2",
                "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // A null or empty selection means nothing was picked, so only a toast is shown and
                // no request goes out.
                int arrSend[] = players[0].cardHand.getArrCardChoose();
                if (arrSend == null || arrSend.length < 1) {
                    screen.toast
                            .showToast("Chưa chọn bài!");
                } else {
                    // Record whether skip was offered before hiding it, because a rejected play
                    // must restore the same choice.
                    boluot = btn_boluot.isVisible();
                    btn_boluot.setVisible(false);
                    btn_danhbai.setVisible(false);
                    // Both buttons stay hidden until the server answers, through setTurn on
                    // success or onFireCardFail on rejection.
                    SendData.onFireCardTL(arrSend);
                }
            }
        };
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);
        btn_danhbai.setPosition(btn_batdau.getX(), btn_batdau.getY());
        btn_boluot = new MyButton("BỎ LƯỢT", "btn_default_svip2",
                "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // The buttons are hidden locally; onNickSkip later hands the turn on through
                // setTurn.
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
            }
        };
        btn_boluot.setVisible(false);
        btn_boluot.setPosition(200, btn_batdau.getY());
        // Starts as false because the skip button was just hidden.
        boluot = btn_boluot.isVisible();
        btn_sansang = new MyButton("SẴN SÀNG", "btn_default_svip2",
                "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                btn_sansang.setVisible(false);
                SendData.onReady(1);
            }
        };
        btn_sansang.setWidth(btn_sansang.getWidth());
        btn_sansang.setPosition(btn_batdau.getX(), btn_batdau.getY());
        btnDatCuoc = new MyButton("ĐẶT CƯỢC", "btn_default_svip2",
                "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                screen.dialogDatCuoc.onShow();
            }
        };
        btnDatCuoc.setVisible(false);
        // The bet button shares the skip button's spot; it is used before a game, and startTableOk
        // hides it for the master.
        btnDatCuoc.setPosition(btn_boluot.getX(), btn_boluot.getY());
        btnChat.setPosition(5, 5);
        addActor(btn_boluot);
        addActor(btn_sansang);
        addActor(btnDatCuoc);
    }


    @Override
    public void onJoinTableSuccess(String name) {
        super.onJoinTableSuccess(name);
        // When the named player is the local user, that user gets the host controls (start, bet,
        // lock) instead of the ready button.
        if (BaseInfo.gI().mainInfo.nick.equals(name)) {
            btn_batdau.setVisible(true);
            btnDatCuoc.setVisible(true);
            btn_sansang.setVisible(false);
            btnkhoa.setVisible(true);
        } else {
            btnkhoa.setVisible(false);
            // Spectators (isView) never get a ready button.
            if (!BaseInfo.gI().isView) {
                btn_sansang.setVisible(true);
            } else {
                btn_sansang.setVisible(false);
            }
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }
        btn_sansang.setText("SẴN SÀNG");
    }


    @Override
    public void setTurn(String nick, Message mgg) {
        super.setTurn(nick, mgg);
        try {
            // Nicks are compared case-insensitively here, unlike the exact match used in
            // setMaster.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                btn_boluot.setVisible(true);
                // Skip is offered only when the table holds cards to beat; a null or empty table
                // means a free lead, where skipping is not allowed.
                if (tableArrCard != null) {
                    if (tableArrCard.length > 0) {
                        btn_boluot.setVisible(true);
                    } else {
                        btn_boluot.setVisible(false);
                    }
                } else {
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
            turnName = nick;
            // If the turn returns to nickFire, the last player who fired, everyone else has
            // passed, so the round closes the same way onFinishTurn does.
            if (this.turnName.equals(this.nickFire)) {
                this.finishTurn = true;
                tableArrCard1.setArrCard(new int[0], false, false, false);
                tableArrCard2.setArrCard(new int[0], false, false, false);
                tableArrCard=null;
                btn_boluot.setVisible(false);
                for (int i = 0; i < this.players.length; ++i) {
                    this.players[i].cardHand.setAllMo(false);
                }
            }
        } catch (Exception ex) {
            // Any exception is only printed, so the buttons may be left partly updated.
            ex.printStackTrace();
        }


    }

    @Override
    public void startTableOk(int[] arrCard, Message mgg, String[] listPlayer) {
        super.startTableOk(arrCard, mgg, listPlayer);
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard=null;
        if (!BaseInfo.gI().isView) {
            // The local hand gets the real dealt cards, and every other playing seat gets 13 cards
            // from addCardHandOtherPlayer.
            players[0].setCardHand(arrCard, true, false, false);
            for (int i = 1; i < players.length; ++i) {
                if (players[i].isPlaying()) {
                    this.addCardHandOtherPlayer(13, i);
                }
            }
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
        } else {
            // A spectator has no real hand, so every playing seat, seat 0 included, gets 13 cards.
            for (int j = 0; j < players.length; ++j) {
                if (players[j].isPlaying()) {
                    this.addCardHandOtherPlayer(13, j);
                }
            }
        }

        // Once dealing starts, the master's lobby buttons go away.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }
    }

    @Override
    protected void initCardTable() {
        super.initCardTable();
        tableArrCard1 = new ArrayCard(0, 320, false, 13, false, false,
                this.screen.game);
        // Both rows are centred on x = 480 using 0.8 of a card width; row 1 sits at y = 240 above
        // row 2 at y = 180.
        tableArrCard1.setPosition(480 - (Card._W() * 0.8f) / 2, 240);

        tableArrCard2 = new ArrayCard(0, 320, false, 13, false, false,
                this.screen.game);
        // Null marks an empty table, which setTurn reads when deciding whether to offer skip.
        tableArrCard=null;
        tableArrCard2.setPosition(480 - (Card._W() * 0.8f) / 2, 180);

        this.addActor(this.tableArrCard1);
        this.addActor(this.tableArrCard2);
        this.tableArrCard1.setAllMo(true);
        this.tableArrCard2.setAllMo(false);
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_sansang.setVisible(false);
        btn_batdau.setVisible(false);
        btnDatCuoc.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
    }

    @Override
    public void onFireCard(String nick, String nickfrie, int[] arrCard) {
        super.onFireCard(nick, nickfrie, arrCard);
        if (!BaseInfo.gI().isView) {
            // When the local selection does not match the fired cards according to
            // TLMNChooseCard.compareCard, the hand is rebuilt with reAddAllCard.
            if (players[0].cardHand.getArrCardChoose() != null && !TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), arrCard)) {
                players[0].cardHand.reAddAllCard();
            }
            // A triple whose values are all 2 triggers start_ThuaDiCung, and any other equal-value
            // triple triggers start_DODI; both return, so start_random is not reached for them.
            if (arrCard.length == 3) {
                if (laydu(arrCard[0]) == 2 && laydu(arrCard[1]) == 2 && laydu(arrCard[2]) == 2) {
                    BaseInfo.gI().start_ThuaDiCung();
                    return;
                } else if (laydu(arrCard[0]) == laydu(arrCard[1]) && laydu(arrCard[1]) == laydu(arrCard[2])) {
                    BaseInfo.gI().start_DODI();
                    return;
                }
            }
            // A pair of 2s triggers start_MAYHABUOI and then also start_random below, because
            // length is at least 2.
            if (arrCard.length == 2)
                if (laydu(arrCard[0]) == 2 && laydu(arrCard[1]) == 2)
                    BaseInfo.gI().start_MAYHABUOI();
            // A single 2 triggers only start_HAINE; other singles trigger nothing.
            if (arrCard.length == 1)
                if (laydu(arrCard[0]) == 2)
                    BaseInfo.gI().start_HAINE();
            if (arrCard.length >= 2) {
                BaseInfo.gI().start_random();
            }
        }
    }

    /**
     * Maps a card id through Card.aNumber to a value from 1 to 13: for example, an entry of 14
     * gives 14 % 13 + 1 = 2, and 0 gives 1.
     */
    private int laydu(int i) {
        return Card.aNumber[i] % 13 + 1;
    }

    @Override
    public void onNickSkip(String nickSkip, String nickNext) {
        super.onNickSkip(nickSkip, nickNext);
        // The turn passes to nickNext without a message; setTurn also closes the round if nickNext
        // is the last firer.
        setTurn(nickNext, null);
    }

    @Override
    public void onFinishTurn() {
        super.onFinishTurn();
        // Round cleanup: both rows are emptied, tableArrCard returns to null so the next leader
        // cannot skip, and every hand gets setAllMo(false).
        this.finishTurn = true;
        tableArrCard1.setArrCard(new int[0], false, false, false);
        tableArrCard2.setArrCard(new int[0], false, false, false);
        tableArrCard=null;
        btn_boluot.setVisible(false);
        for (int i = 0; i < this.players.length; ++i) {
            this.players[i].cardHand.setAllMo(false);
        }
    }


    @Override
    public void InfoCardPlayerInTbl(Message session, String turnname, int turnId, byte numUser) {
        super.InfoCardPlayerInTbl(session, turnname, turnId, numUser);
        try {
            // Per player, the message holds a UTF nick followed by a byte card count, repeated
            // numUser times.
            String[] nickPlayer = new String[numUser];
            for (int i = 0; i < nickPlayer.length; ++i) {
                nickPlayer[i] = session.reader().readUTF();
                players[getPlayer(nickPlayer[i])].setPlaying(true);
                byte length = session.reader().readByte();
                int[] array = new int[length];
                for (int j = 0; j < array.length; ++j) {
                    // Only the count comes from the message; every slot gets id 52.
                    array[j] = 52;
                }
                players[getPlayer(nickPlayer[i])].cardHand.setArrCard(array, false, true, false);
                players[getPlayer(nickPlayer[i])].lbl_SoBai.setVisible(true);
                players[getPlayer(nickPlayer[i])].bkg_sobai.setVisible(true);
                // Equivalent to passing length directly.
                players[getPlayer(nickPlayer[i])].setSobai(Integer.parseInt(length + ""));
                players[getPlayer(nickPlayer[i])].setInfo(true, false, false, 0);
            }
            // Calls the setTurn overload that takes an int rather than a Message.
            setTurn(turnname, turnId);
        } catch (Exception ex) {
        }

    }

    @Override
    public void onInfome(Message session) {
        try {

            // Rejoin restore for the local player. The message carries a byte hand count and byte
            // ids, then a byte table count and ids, then a UTF turn nick and an int timer, read in
            // that order.
            BaseInfo.gI().isView = false;
            BaseInfo.gI().timerTurnTable = 20;
            isStart = true;
            players[0].setPlaying(true);
            // Clears every action button before the state is rebuilt from the message.
            disableAllBtnTable();
            byte length = session.reader().readByte();
            int[] array = new int[length];
            for (int i = 0; i < array.length; ++i) {
                array[i] = session.reader().readByte();
            }
            players[0].setCardHand(array, false, false, false);
            players[0].setInfo(true, false, false, 0);
            players[0].setReady2(true);
            int l = session.reader().readByte();
            int[] array2 = null;
            // With l = 0, tableArrCard is left unchanged rather than set to null.
            if (l > 0) {
                array2 = new int[l];
                for (int i = 0; i < l; ++i) {
                    array2[i] = session.reader().readByte();
                }
                tableArrCard = array2;
                tableArrCard2.setArrCard(array2);
            }
            // Both buttons are shown first and then corrected against the turn owner below.
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
            String nick = session.reader().readUTF();
            int timer = session.reader().readInt();
            setTurn(nick, timer);
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                btn_boluot.setVisible(true);
                // Skip is offered only if the restored table had cards (l > 0).
                if (l > 0) {
                    btn_boluot.setVisible(true);
                } else {
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onJoinTableSuccess(Message session) {
        // Table rows and buttons are cleared before the base class processes the join.
        resetData();
        super.onJoinTableSuccess(session);
        // While a game is running, a newcomer sees a waiting label on the ready button instead of
        // the ready label.
        if (isPlaying) {
            btn_sansang.setText("XIN CHỜ...");
        } else {
            btn_sansang.setText("SẴN SÀNG");
        }
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void onJoinTablePlaySuccess(Message session) {
        super.onJoinTablePlaySuccess(session);
        if (isPlaying) {
            btn_sansang.setText("XIN CHỜ...");
        } else {
            btn_sansang.setText("SẴN SÀNG");
        }
        if (!isPlaying) {
            // Only the master gets bet and start; when isAutoReady is set, a non-master's buttons
            // are left as they are.
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
                btnDatCuoc.setVisible(true);
                btn_batdau.setVisible(true);
                btn_sansang.setVisible(false);
            } else {
                if (!BaseInfo.gI().isAutoReady) {
                    btnDatCuoc.setVisible(false);
                    btn_batdau.setVisible(false);
                    btn_sansang.setVisible(true);
                }
            }
        }


        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);

        // The hand's x is half the avatar width plus 6.5 card widths; for example, an 80 px avatar
        // and 60 px cards give 40 + 390 = 430.
        players[0].cardHand.setX(
                players[0].img_Avatar.getWidth() / 2 + Card._W() * 13 / 2.0F);
        // The card-count badge is centred on the first card's middle, 5 px lower, and the label is
        // centred on the badge (align 1 is centre in libGDX) and raised 10 px.
        players[0].bkg_sobai.setPosition(
                players[0].cardHand.getX() + Card._W() / 2.0F
                        - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + Card._H() / 2.0F
                        - players[0].bkg_sobai.getHeight() / 2 - 5);
        players[0].lbl_SoBai.setPosition(players[0].bkg_sobai.getX(1),
                players[0].bkg_sobai.getY(1) - players[0].lbl_SoBai.getHeight()
                        / 2 + 10);
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        btn_boluot.setVisible(true);
        // The true set just above is overridden at once by the value saved when the fire request
        // was sent.
        btn_boluot.setVisible(boluot);
        btn_danhbai.setVisible(true);
    }

    @Override
    public void setMaster(String nick) {

        // masterID is stored even before any players exist.
        this.masterID = nick;
        if (players != null) {
            for (int i = 0; i < this.nUsers; ++i) {
                if (this.players[i] != null) {
                    if (this.players[i].getName().equals(nick)) {
                        this.players[i].setMaster(true);
                        if (this.players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                            this.btnkhoa.setVisible(true);
                        } else {
                            this.btnkhoa.setVisible(false);
                        }
                        this.players[i].setReady(false);
                        // Lobby buttons change only before a game starts; during play only the
                        // master flags change.
                        if (!this.isStart) {
                            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                                this.btn_batdau.setVisible(true);
                                this.btnDatCuoc.setVisible(true);
                                this.btn_batdau.setVisible(true);
                                this.btnDatCuoc.setVisible(true);
                                this.btn_sansang.setVisible(false);
                            } else {
                                this.btn_batdau.setVisible(false);
                                this.btnDatCuoc.setVisible(false);
                                // A non-master who is already ready, or a spectator, gets no ready
                                // button.
                                if (this.players[0].isReady()) {
                                    this.btn_sansang.setVisible(false);
                                } else {
                                    if (!BaseInfo.gI().isView) {
                                        this.btn_sansang.setVisible(true);
                                    }
                                }
                            }
                        }
                    } else {
                        this.players[i].setMaster(false);
                    }
                }
            }
        }
    }

    @Override
    public void onStartForView(String[] listPlayer, Message mgg) {
        super.onStartForView(listPlayer, mgg);
        btn_sansang.setVisible(false);
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard=null;
        // Each playing seat gets 13 cards when a spectator sees the game start.
        for (int i = 0; i < players.length; ++i) {
            if (players[i].isPlaying()) {
                this.addCardHandOtherPlayer(13, i);
            }
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard=null;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        int length = players.length;
    }

    @Override
    public void onFinishGame(Message mgg) {
        super.onFinishGame(mgg);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        // Brings row 2 to the front so its cards draw over row 1 at game end.
        tableArrCard2.toFront();
    }


    @Override
    public void openStage() {
        // Fades the stage's alpha to 1 over 0.2 seconds; the base openStage is not called.
        this.addAction(Actions.alpha(1, 0.2f));
    }

    @Override
    public void onJoinView(Message message) {
        super.onJoinView(message);
        // When checkFullPlayer returns false, start and bet are hidden.
        if (!this.checkFullPlayer()) {
            this.btn_batdau.setVisible(false);
            this.btnDatCuoc.setVisible(false);
        }
        // Same layout as onJoinTablePlaySuccess but with the hand shifted 55 px left.
        players[0].cardHand.setX(
                players[0].img_Avatar.getWidth() / 2 + Card._W() * 13 / 2.0F - 55);
        players[0].bkg_sobai.setPosition(
                players[0].cardHand.getX() + (Card._W()) / 2.0F
                        - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + (Card._H()) / 2.0F
                        - players[0].bkg_sobai.getHeight() / 2 - 5);
        players[0].lbl_SoBai.setPosition(players[0].bkg_sobai.getX(1),
                players[0].bkg_sobai.getY(1) - players[0].lbl_SoBai.getHeight()
                        / 2 + 10);
    }

    @Override
    public void setPlayerInfoView(PlayerInfo player, int viTri) {
        super.setPlayerInfoView(player, viTri);
        // Seating another player can hide the start and bet buttons; seating the local user leaves
        // them alone.
        if (!player.nick.equals(BaseInfo.gI().mainInfo.nick)) {
            if (!this.checkFullPlayer()) {
                this.btn_batdau.setVisible(false);
                this.btnDatCuoc.setVisible(false);
            }
        }
    }
}
