/*
 * Runs the client side of a four-seat Phỏm card table. It builds the seats, the draw pile and one
 * discard row per seat, wires the action buttons to SendData requests, and redraws the table when
 * server events reach the overridden callbacks. The code treats seat 0 as the local user, and
 * getPlayer maps each nick named in an event to a seat index that also indexes cardDrop. Shared
 * state carries results between handlers: onFireCard stores the last discarded card in preCard for
 * the eat checks in setTurn and onInfome, totalCardNoc tracks the pile count, and each draw, eat
 * or meld clears isUserXepbai so the next sort click recomputes arrangements. setTurn and onInfome
 * choose flags that showButton turns into enabled or disabled buttons. Some label and visibility
 * changes are posted with Gdx.app.postRunnable so they run on the libGDX render thread.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.PhomPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.RTL;

import java.io.IOException;
import java.util.Vector;

/**
 * Master-related members such as masterID, btn_batdau, btnkhoa, btn_sansang, isStart, isPlaying,
 * preCard and players are not declared here, so they come from HasMasterStage or its bases; this
 * class only specialises them for Phỏm.
 */
public class PhomStage extends HasMasterStage {
    /**
     * Face of the draw pile. initCardTable gives it id 52, and setSoBaiNoc hides it whenever the
     * remaining count is zero or less.
     */
    public Card cardNoc;
    /**
     * One discard row per seat, indexed like players, so cardDrop[getPlayer(nick)] is that
     * player's row; onFireCard appends to it, while eat and balance events remove from it.
     */
    public ArrayCard cardDrop[];
    private MyButton btnDatCuoc;
    /**
     * Holds the pile card, its count badge and its label so all three share one position and touch
     * setting.
     */
    public Group groupCardNoc;
    private Image bkg_Numcardnoc;
    private Label lbl_cardNoc;
    /**
     * Cards left in the pile; it is written only through setSoBaiNoc, except for the direct resets
     * at game start and the decrement in onGetCardNocSuccess.
     */
    public int totalCardNoc = 0;
    /**
     * Flattened card ids of every meld that onPhomha reads from the server; it is cleared on each
     * message, so it holds only the latest suggestion.
     */
    private Vector<Integer> phomha = new Vector<>();
    /**
     * Reset to false when a game starts and raised by setTurn when the local player's discard row
     * reaches four cards.
     */
    public boolean isHaphom = false;
    private MyButton btn_an;
    private MyButton btn_bocbai;
    private MyButton btn_xepbai;
    private MyButton btn_danhbai;
    private MyButton btn_ha_phom;
    private MyButton btn_doiluat;

    /**
     * Places the lock button just below the exit button, one pixel to the right of it, and puts
     * the chat button two pixels above btn_sansang's position as read through getY(2).
     */
    public PhomStage(MainScreen mainScreen) {
        super(mainScreen);
        btnkhoa.setVisible(false);
        addActor(btnkhoa);
        btnkhoa.toFront();
        btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY() - btnkhoa.getHeight() - 5);
        tengame.setPosition(tengame.getX(), tengame.getY());
        btnChat.setPosition(10, btn_sansang.getY(2) + 2);
    }


    @Override
    public void setTableName(String name) {
        super.setTableName(name);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Fixed at four seats; every loop below that runs to 4 or nUsers relies on players having
        // exactly this many entries.
        nUsers = 4;
        players = new PhomPlayer[nUsers];
        // Positions have to be filled before the loop because each new PhomPlayer is placed at
        // positionPlayer[i] right away.
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new PhomPlayer(i, this);
            players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        positionPlayer[0] = new Vector2(300, 125);
        positionPlayer[1] = new Vector2(896, 268);
        positionPlayer[2] = new Vector2(490, 470);
        positionPlayer[3] = new Vector2(58, 268);
    }


    @Override
    public void addButton() {
        super.addButton();
        //Tạo các nút chơi game cho table
        btn_xepbai = new MyButton("XẾP BÀI", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                processXepBai();
            }
        };
        btn_xepbai.setVisible(false);
        btn_bocbai = new MyButton("BỐC BÀI", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Requests a draw, then calls showButton with isBoc false and isDanhBai true, so
                // draw and eat become disabled and discard enabled. preCard becomes 52, the same
                // id initCardTable gives the pile card, and replaces the last discarded card id.
                SendData.onGetCardNoc();
                showButton(true, false, false, false, true);
                preCard = 52;
            }
        };
        btn_bocbai.setVisible(false);
        // Tạo nút Ăn bài
        btn_an = new MyButton("ĂN BÀI", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Eating asks the server to take the last discard; draw and eat are disabled at
                // once, and the showButton call leaves discard enabled for the card that must
                // follow.
                SendData.onGetCardFromPlayer();
                btn_bocbai.setDisabled(true);
                btn_an.setDisabled(true);
                showButton(true, false, false, false, true);
            }
        };
        btn_an.setVisible(false);
        // Tạo nút hạ phỏm cho người chơi
        btn_ha_phom = new MyButton("HẠ BÀI", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // With cards selected, the selection is checked locally by nguoiDungHaPhom; with
                // none selected, guiServerHaPhom sends a null meld list.
                int[] arrCardChoose = players[0].cardHand.getArrCardChoose();
                if (arrCardChoose != null) {
                    nguoiDungHaPhom(arrCardChoose);
                } else {
                    guiServerHaPhom(arrCardChoose);
                }
            }
        };
        btn_ha_phom.setVisible(false);
        // Tạo nút đánh bài cho người chơi
        btn_danhbai = new MyButton("ĐÁNH BÀI", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Only the first selected card is sent, so selecting several cards still discards
                // just one; with no selection or an empty one, a toast is shown and nothing is
                // sent.
                if (players[0].cardHand.getArrCardChoose() != null) {
                    if (players[0].cardHand.getArrCardChoose().length > 0)
                        SendData.onFireCard(players[0].cardHand.getArrCardChoose()[0]);
                    else screen.toast.showToast("Bạn chưa chọn bài");
                } else {
                    screen.toast.showToast("Bạn chưa chọn bài");
                }
            }
        };
        btn_danhbai.setVisible(true);
        // Tạo nút đổi luật cho người chơi
        btn_doiluat = new MyButton("ĐỔI LUẬT", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Spectators (isView) cannot request a rule change; the click does nothing for
                // them.
                if (!BaseInfo.gI().isView)
                    SendData.onChangeRuleTbl();
            }
        };
        btn_doiluat.setVisible(false);

        // Tạo nút sẵn sàng cho người chơi
        btn_sansang = new MyButton("SẴN SÀNG", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Sends the ready request with the argument 1; the ready state itself changes only
                // when the server reports back.
                SendData.onReady(1);
            }
        };
        btn_sansang.setVisible(false);
        // Tạo nút đặt cược khi ở trong bàn
        btnDatCuoc = new MyButton("ĐẶT CƯỢC", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                screen.dialogDatCuoc.onShow();
            }
        };
        btnDatCuoc.setVisible(false);
        //Settup vị trí của các nút trong bàn
        btn_an.setPosition(0, 0);
        btn_bocbai.setPosition(btn_an.getWidth() + 5, 0);
        btn_danhbai.setPosition(960 - btn_danhbai.getWidth(), 0);
        btn_xepbai.setPosition(btn_danhbai.getX() - btn_xepbai.getWidth() - 10, 0);
        btn_ha_phom.setPosition(btn_danhbai.getX(), btn_danhbai.getY());
        btn_batdau.setPosition(960 - btn_batdau.getWidth() - 7 + BaseInfo.screenX, 3);
        // Betting, rule change and ready reuse the spots of sort, draw and eat; this works because
        // the lobby buttons and the in-play buttons are never shown at the same time.
        btnDatCuoc.setPosition(btn_xepbai.getX(), btn_xepbai.getY());
        btn_doiluat.setPosition(btn_bocbai.getX(), btn_bocbai.getY());
        btn_sansang.setPosition(btn_an.getX(), btn_an.getY());
        btnChat.setPosition(10, 100);

        //add các nút vào màn hình
        addActor(btn_xepbai);
        addActor(btn_bocbai);
        addActor(btn_an);
        addActor(btn_danhbai);
        addActor(btn_doiluat);
        addActor(btn_sansang);
        addActor(btnDatCuoc);
        addActor(luatChoi);
        addActor(btn_ha_phom);
        // luatChoi is raised 20 pixels after it is added, so it shifts from wherever the base
        // stage placed it.
        luatChoi.setY(luatChoi.getY() + 20);
    }

    // Xử lý khi có người chơi ấn vào hạ bài
    private void nguoiDungHaPhom(int[] arrCardChoose) {
        int[] phomBanDau = null;
        int countPhomAn = players[0].getEatCard().length;
        if (countPhomAn > 0) {
            phomBanDau = new int[players[0].getEatCard().length];
        }
        for (int i = 0; i < countPhomAn; i++) {
            phomBanDau[i] = players[0].getEatCard()[i];
        }
        // kierm tra phom ha len
        int[][] phomha = RTL.checkPhom(arrCardChoose, phomBanDau);
        if (phomha == null) {
            SendData.onHaPhom((int[][]) null);
        } else {
            SendData.onHaPhom(phomha);
            btn_ha_phom.setVisible(false);
        }
    }

    /**
     * Hides the meld button and sends a null meld list without looking at the selection it
     * receives.
     */
    private void guiServerHaPhom(int[] arrCardChoose) {
        btn_ha_phom.setVisible(false);
        SendData.onHaPhom((int[][]) null);
    }


    //settup cho các nút trong bàn
    protected void showButton(boolean isSansang, boolean isBoc,
                              boolean isAn, boolean isHaPhom, boolean isDanhBai) {
        if (!BaseInfo.gI().isView) {
            // These defaults are all overwritten by the branches below; draw starts disabled and
            // is enabled only when isBoc is true.
            btn_xepbai.setDisabled(false);
            btn_bocbai.setDisabled(true);
            btn_an.setDisabled(false);
            btn_ha_phom.setDisabled(false);
            btn_danhbai.setDisabled(false);
            if (isDanhBai) {
                btn_danhbai.setDisabled(false);
                if (isBoc) {
                    // khi đến lượt nó
                    btn_bocbai.setDisabled(false);
                    btn_danhbai.setDisabled(true);
                } else {
                    btn_bocbai.setDisabled(true);
                    btn_danhbai.setDisabled(false);
                }
            } else {
                btn_danhbai.setDisabled(true);
                if (isBoc) {
                    // khi đến lượt nó
                    btn_bocbai.setDisabled(false);
                } else {
                    btn_bocbai.setDisabled(true);
                }
            }
            if (isSansang) {
                btn_xepbai.setDisabled(false);
            } else {
                btn_xepbai.setDisabled(true);
            }
            if (isAn) {
                btn_an.setDisabled(false);
            } else {
                btn_an.setDisabled(true);
            }
            if (isHaPhom) {
                btn_ha_phom.setVisible(true);
            } else {
                btn_ha_phom.setVisible(false);
            }
        }
    }

    /**
     * Each click shows the next stored arrangement of the hand in a cycle. When isUserXepbai is
     * false, sortCards first rebuilds the list and points id_xepbai at its last index, so the wrap
     * below lands on arrangement 0. Example: with 3 arrangements, clicks show 0, 1, 2, 0; a later
     * draw, eat, discard or meld clears isUserXepbai and restarts at 0.
     */
    private void processXepBai() {

        if (!players[0].isUserXepbai) {
            sortCards(players[0].cardHand.getArrCardAll());
        }
        // The null check matters because cardhand_xepbai is nulled at game start and stays null
        // until the first sortCards.
        if (players[0].cardhand_xepbai != null) {
            if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1) {
                players[0].id_xepbai++;
            } else {
                players[0].id_xepbai = 0;
            }
            ((PhomPlayer) players[0]).processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
            players[0].isUserXepbai = true;
        }

    }

    /**
     * Builds the arrangements from the hand, the melds returned by RTL.getPhom3Minh and the eaten
     * cards, then marks them current so processXepBai does not rebuild them on the next click.
     */
    private void sortCards(int[] cardHand) {
        players[0].cardhand_xepbai = RTL.sortPhom1(cardHand, RTL.getPhom3Minh(cardHand, players[0].getEatCard()), players[0].getEatCard());
        players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
        players[0].isUserXepbai = true;
    }

    //----------------------------- START GAME EVENT ----------------------------------
    @Override
    public void onJoinTablePlaySuccess(Message msg) {
        super.onJoinTablePlaySuccess(msg);
        // The ready button reads "XIN CHỜ..." while a game is running and "SẴN SÀNG" otherwise;
        // the text change is posted to the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    btn_sansang.setText("XIN CHỜ...");
                } else {
                    btn_sansang.setText("SẴN SÀNG");
                }
            }
        });
        // Outside a game, the master gets start, bet and rule change with ready disabled, and
        // other players get the reverse. Players with isAutoReady skip this, so their button
        // states stay as they were.
        if (!isPlaying) {
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
                btn_batdau.setDisabled(false);
                btnDatCuoc.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btn_sansang.setDisabled(true);
            } else {
                if (!BaseInfo.gI().isAutoReady) {
                    btn_batdau.setDisabled(true);
                    btnDatCuoc.setDisabled(true);
                    btn_doiluat.setDisabled(true);
                    btn_sansang.setDisabled(false);
                }
            }
        }
    }

    @Override
    public void onJoinTableSuccess(String nick) {
        // Runs when a nick joins. Outside a game, the lobby buttons are shown and start, rule
        // change and bet are enabled in both branches. The branches differ in two ways: the lock
        // button is visible only when the joining nick is the local user, and ready is enabled for
        // another player's join unless the local user is spectating.
        super.onJoinTableSuccess(nick);
        // Khi đang ko choi se showButton
        if (!isPlaying) {
            showButton(true);
            if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
                btn_batdau.setDisabled(false);
                btn_sansang.setDisabled(true);
                btnkhoa.setVisible(true);
                btn_doiluat.setDisabled(false);
                btnDatCuoc.setDisabled(false);
            } else {
                btnkhoa.setVisible(false);
                if (!BaseInfo.gI().isView) {
                    btn_sansang.setDisabled(false);
                } else {
                    btn_sansang.setDisabled(true);
                }
                btn_batdau.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btnDatCuoc.setDisabled(false);
            }
            btn_sansang.setText("SẴN SÀNG");
        }
    }

    // Khi có người chở rời bàn sẽ gan lai master cho người đó
    @Override
    public void setMaster(String name) {
        masterID = name;
        if (players != null) {
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    if (players[i].getName().equals(name)) {
                        players[i].setMaster(true);
                        // Tại vì khi ai đó rời bàn sẽ được làm chủ bàn
                        if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        // The new master's ready mark is always cleared, whether or not a game is
                        // running.
                        players[i].setReady(false);
                        // Nếu ko chơi
                        if (!isStart) {
                            // làm chủ bàn enable btn bắt đầu
                            if (name.equals(BaseInfo.gI().mainInfo.nick)) {
                                showButton(true);
                                btn_batdau.setDisabled(false);
                                btnDatCuoc.setDisabled(false);
                                btn_sansang.setDisabled(true);
                                btn_doiluat.setDisabled(false);
                            }
                            // những người chơi còn lại tắt đặt cược và enable nut sang sàng
                            else {
                                showButton(true);
                                btn_batdau.setDisabled(true);
                                btnDatCuoc.setDisabled(true);
                                btn_doiluat.setDisabled(true);
                                // A non-master who is already ready keeps ready disabled, so they
                                // cannot send a second ready; spectators never get it enabled.
                                if (players[0].isReady()){
                                    btn_sansang.setDisabled(true);
                                }
                                else {
                                    if (!BaseInfo.gI().isView)
                                        btn_sansang.setDisabled(false);
                                }
                            }
                        } else {
                            // neu dang choi ma dc len master thi ko dc doi luat
                            if (name.equals(BaseInfo.gI().mainInfo.nick)) {
                                btn_doiluat.setDisabled(true);
                            }
                        }
                    } else {
                        players[i].setMaster(false);
                    }
                }
            }
        }
    }

    // khi ai đó click vào nút chơi
    @Override
    public void startTableOk(int[] listDraw, Message msg, String[] arrNameUserPlay) {
        // Clears every seat's melds, sets card_win to -1, drops the stored arrangements and
        // empties all discard rows before dealing. Any exception from here on is printed and the
        // rest of the deal is skipped.
        super.startTableOk(listDraw, msg, arrNameUserPlay);
        isHaphom = false;
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].cardPhom[0].removeAllCard();
                players[i].cardPhom[1].removeAllCard();
                players[i].cardPhom[2].removeAllCard();
                players[i].card_win[0] = -1;
                players[i].card_win[1] = -1;
                players[i].card_win[2] = -1;
                players[i].allCardPhom = null;
                players[i].isUserXepbai = false;
            }
            players[0].cardhand_xepbai = null;
            for (int i = 0; i < 4; i++) {
                cardDrop[i].removeAllCard();
            }
            BaseInfo.gI().isHaPhom = false;
            // người ko coì
            if (!BaseInfo.gI().isView) {
                // show vị trí của mình lênn trên cùng
                players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
                //sort bài để truyền  vafo card
                int[][] phom3 = RTL.getPhom3(listDraw, players[0].card_win);
                int[] cardhand = RTL.sortPhom(listDraw, phom3);
                players[0].setCardHand(cardhand, true, false, false);
                players[0].isUserXepbai = false;
                // Pile size is four cards per playing seat minus one: with 3 seats playing, 3 * 4
                // - 1 = 11 appears on the pile.
                totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
                setSoBaiNoc(totalCardNoc);
                // chia lại bài cho các người khác
                for (int i = 1; i < players.length; i++) {
                    if (players[i].isPlaying()) {
                        addCardHandOtherPlayer(9, i);
                    }
                }
            } else {
                // Tổng số lá bài đang chơi
                totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
                setSoBaiNoc(totalCardNoc);
                // chia bài cho các ng chơi khác
                for (int i = 0; i < players.length; i++) {
                    if (players[i].isPlaying()) {
                        addCardHandOtherPlayer(9, i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Mỗi khi bắt đầu một ván mới thì reset dữ liệu
    @Override
    public void resetData() {
        // Hides the pile count first, then moves each hand back to its posCardhand spot, because
        // allCardFinish moved hands to posCardfinish at the end of the last game.
        super.resetData();
        setSoBaiNoc(0);
        for (int i = 0; i < 4; i++) {

            players[i].cardHand.setPosition(((PhomPlayer) players[i]).posCardhand.x, ((PhomPlayer) players[i]).posCardhand.y);
        }
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].cardPhom[0].removeAllCard();
                players[i].cardPhom[1].removeAllCard();
                players[i].cardPhom[2].removeAllCard();
                players[i].card_win[0] = -1;
                players[i].card_win[1] = -1;
                players[i].card_win[2] = -1;
                players[i].allCardPhom = null;
                // Unlike startTableOk, this also clears every seat's playing mark, so
                // getTotalPlayerPlaying returns 0 until the next start.
                players[i].setPlaying(false);
            }


            for (int i = 0; i < 4; i++) {
                cardDrop[i].removeAllCard();
            }

            for (int i = 0; i < nUsers; i++) {
                players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            }
            BaseInfo.gI().isHaPhom = false;

            // Runs last, so every game and lobby button ends up hidden after a reset.
            disableAllBtnTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ko có nút nào hiện lên và khôi phục nó lại bình thương
    @Override
    public void disableAllBtnTable() {
        // Hides the lobby buttons and the in-play buttons alike; later join, turn or master events
        // decide which ones reappear.
        super.disableAllBtnTable();
        btn_an.setVisible(false);
        btn_batdau.setVisible(false);
        btn_doiluat.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);
        btn_sansang.setVisible(false);
        btn_xepbai.setVisible(false);
        btnDatCuoc.setVisible(false);
    }

    /**
     * Counts the seats marked as playing; each players entry must be non-null because there is no
     * null check here.
     */
    public int getTotalPlayerPlaying() {
        int num = 0;
        for (int i = 0; i < nUsers; i++) {
            if (players[i].isPlaying()) {
                num++;
            }
        }
        return num;
    }

    // Nếu số bài nộc âm thì không show card noc bỏ đi
    void setSoBaiNoc(final int sobai) {
        totalCardNoc = sobai;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (sobai <= 0) {
                    cardNoc.setVisible(false);
                    bkg_Numcardnoc.setVisible(false);
                    lbl_cardNoc.setText("");
                } else {
                    cardNoc.setVisible(true);
                    bkg_Numcardnoc.setVisible(true);
                    lbl_cardNoc.setText("" + sobai);
                }
            }
        });
    }


    // Được gọi ở vòng chơi set lượt cho các player cụ thể
    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        // super.setTurn always runs; the rest applies only to a seated player once isStart is set,
        // and otherwise returns without changing any buttons.
        if (!BaseInfo.gI().isView) {
            if (!isStart)
                return;
            boolean isBocBai = false, isAnBai = false, isHaPhom = false, isDanhBai = false;
            // nếu đến lượt ò
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                // ví tri người dùng mới boc bai
                if (players[0].cardHand.getSize() < 10) {
                    isBocBai = true;
                }
                // khi hết bài bốc của bàn
                if (cardDrop[0].getSize() == 4) {
                    // có show button hạ bài.
                    BaseInfo.gI().isHaPhom = true;
                    isHaphom = true;
                    isBocBai = false;
                    isAnBai = false;
                    isHaPhom = true;
                    isDanhBai = false;
                } else {
                    //Lấy ra tât cả các phém trong tay có thể
                    int[][] phomDrop = RTL.getCardFromPlayer(players[0].cardHand.getArrCardAll(), players[0].getEatCard(), preCard);
                    if (preCard != -1 && phomDrop != null) {
                        int idNo = -1;
                        // The labelled-free double loop uses idNo as the exit signal: the inner
                        // break stops at the first match, and the outer check stops at the first
                        // group that matched.
                        for (int i = 0; i < phomDrop.length; i++) {
                            for (int j = 0; j < phomDrop[i].length; j++) {
                                if (preCard == phomDrop[i][j]) {
                                    idNo = i;
                                    break;
                                }
                            }
                            if (idNo != -1) {
                                break;
                            }
                        }
                        if (idNo != -1) {
                            for (int i = 0; i < phomDrop[idNo].length; i++) {
                                Card crd = players[0].cardHand.getCardbyID(phomDrop[idNo][i]);
                                if (crd != null) {
                                    crd.setChoose(true);
                                }
                            }
                        }
                        for (int i = 0; i < 4; i++) {
                            if (CheckInArr(preCard, cardDrop[i].getArrCardAll())) {
                                break;
                            }
                        }
                        isAnBai = true;
                    }
                    isDanhBai = true;
                }
            }
            //show các button của table
            if (players[0].isPlaying()) {
                btn_xepbai.setVisible(true);
                btn_bocbai.setVisible(true);
                btn_an.setVisible(true);
                btn_danhbai.setVisible(true);
                showButton(true, isBocBai, isAnBai, isHaPhom, isDanhBai);
            }
        }
    }


    // Khi có người chơi đánh bài hàm nay!
    @Override
    public void onFireCard(String nick, String nickOrder, int[] cardID) {
        // hiệu ứng khi chia bài
        BaseInfo.gI().startchiabaiAudio();
        // lấy ra id của bài vừa đi
        int id = cardID[0];
        nickFire = nick;
        // dặt bài vừa đi vào trong preCart
        preCard = cardID[0];
        finishTurn = false;
        // A discard by the local seat invalidates the stored arrangements, so the next sort click
        // rebuilds them.
        int pos = getPlayer(nick);
        if (pos == 0) {
            players[0].isUserXepbai = false;
        }
        // xếp lại các bài đang được úp lên
        for (int i = 0; i < cardDrop[pos].getSize(); i++) {
            // Every card already in the row gets setMo(true) and only the newly added last card
            // gets setMo(false), so only the latest discard shows differently.
            cardDrop[pos].getCardbyPos(i).setMo(true);
        }
        // Moves the card with this id from the player's hand into that player's discard row.
        players[pos].addToCardFromCard(players[pos].cardHand, cardDrop[pos], id, false);
        // đặt lại bài này vào vị trí bài phát
        cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);
        // Passing a null message hands the turn to nickOrder and reruns the button logic with the
        // updated preCard.
        setTurn(nickOrder, null);
    }

    // Khi ai đó bốc bài
    @Override
    public void onGetCardNocSuccess(String moneyBle, int value) {
        // The drawn value is added with the flag true only for the local seat; others get it with
        // false. Unknown nicks (pos -1) change nothing, and the pile count is not decremented for
        // them.
        super.onGetCardNocSuccess(moneyBle, value);
        int pos = getPlayer(moneyBle);
        BaseInfo.gI().startchiabaiAudio();
        if (pos != -1) {
            if (players[pos].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                players[pos].addToCardHand(value, true);
                players[pos].isUserXepbai = false;
            } else {
                players[pos].addToCardHand(value, false);
            }
            // Decrements and reposts the pile count, so with 11 left the pile shows 10 after this
            // draw.
            totalCardNoc--;
            // trừ bay 1 lá vì đi một lá
            setSoBaiNoc(totalCardNoc);
        }
    }

    // Khi bàn muốn ai đó ăn bà
    @Override
    public void onEatCardSuccess(String nickEat, String nickDrop, int cardEat) {
        super.onEatCardSuccess(nickEat, nickDrop, cardEat);
        BaseInfo.gI().startAnbairacAudio();
        // Both nicks must map to seats and cardEat must not be -1; otherwise nothing changes on
        // screen.
        int pos = getPlayer(nickEat);
        int posFire = getPlayer(nickDrop);
        if (pos != -1 && posFire != -1 && cardEat != -1) {
            players[pos].onEatCard(cardEat);
            if (pos == 0) {
                players[0].isUserXepbai = false;
                players[0].addToCardHand(cardEat, true);
                // After eating, the local hand is re-sorted around the melds found with the eaten
                // cards and redrawn, and isUserXepbai is cleared so a later sort click starts
                // over.
                int[] cardHand = RTL.sortPhom(players[0].cardHand.getArrCardAll(),
                        RTL.getPhom3(players[0].cardHand.getArrCardAll(), players[0].getEatCard()));
                players[0].setCardHand(cardHand, players[0].getEatCard(), false, false, false);
            }
            try {
                // The eaten card is removed from the row of the playing seat whose pos equals the
                // discarder's seat index; exceptions are printed and ignored.
                for (int i = 0; i < players.length; i++) {
                    if (players[i].isPlaying()) {
                        if (players[i].pos == posFire) {
                            cardDrop[i].removeCardByID(cardEat);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // khi bàn nộc lá bài kia có người chơi sẽ lấy nó về
    @Override
    public void onBalanceCard(String nickOld, String nickNew, int cardID) {
        super.onBalanceCard(nickOld, nickNew, cardID);
        try {
            super.onBalanceCard(nickOld, nickNew, cardID);
            // Moves a card from the old seat's discard row to the new seat's row when both nicks
            // are known; an unknown nick leaves both rows unchanged.
            int posOld = getPlayer(nickOld);
            int posNew = getPlayer(nickNew);
            if (posOld != -1 && posNew != -1) {
                cardDrop[posOld].removeCardByID(cardID);
                cardDrop[posNew].addCard(cardID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Khi hết ván package là được gọi
    @Override
    public void onFinishGame(Message msg) {
        // Hides the in-play buttons but keeps the lobby ones, whose enabled states are set below.
        super.onFinishGame(msg);
        btn_xepbai.setVisible(false);
        btn_an.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);

        // Each named seat shows its score diem in the result info, and every discard row is
        // emptied even for empty seats.
        for (int i = 0; i < 4; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setInfo(false, false, true, players[i].diem);
            }
            // xoa bai tren ban
            cardDrop[i].removeAllCard();
        }
        // Resetting prevPlayer and preCard to -1 makes the next game's first eat check in setTurn
        // fail on the preCard != -1 test.
        prevPlayer = -1;
        preCard = -1;
        // A seated master gets start, bet and rule change; other seated players get ready only.
        // Spectators' buttons are left unchanged.
        if(!BaseInfo.gI().isView) {
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
                btn_batdau.setDisabled(false);
                btnDatCuoc.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btn_sansang.setDisabled(true);
            } else {
                btn_batdau.setDisabled(true);
                btnDatCuoc.setDisabled(true);
                btn_doiluat.setDisabled(true);
                btn_sansang.setDisabled(false);
            }
        }
    }

    // khi một người chơi hạ bài
    @Override
    public void onDropPhomSuccess(String nick, int[] cardHaPhom) {
        super.onDropPhomSuccess(nick, cardHaPhom);
        int posDropPhom = getPlayer(nick);
        if (posDropPhom != -1) {
            ABSUser player = players[posDropPhom];
            player.isUserXepbai = false;
            int[] phomHaNew = null;
            // A seat's first meld is copied as is; later melds are appended after the earlier ones
            // so nothing already laid is lost.
            if (players[posDropPhom].getAllCardPhom() == null) {
                phomHaNew = new int[cardHaPhom.length];
                for (int i = 0; i < cardHaPhom.length; i++) {
                    phomHaNew[i] = cardHaPhom[i];
                }
            } else {
                // nếu đã có bài hạ trước đó thì thêm vào chứ ko ghi đè
                phomHaNew = new int[players[posDropPhom].getAllCardPhom().length + cardHaPhom.length];
                for (int i = 0; i < players[posDropPhom].getAllCardPhom().length; i++) {
                    phomHaNew[i] = players[posDropPhom].getAllCardPhom()[i];
                }
                // The new cards fill the slots after the old ones: with 3 earlier cards and 4 new
                // ones the array has 7 slots, and slot i takes cardHaPhom[i - 3] for i from 3 to
                // 6.
                for (int i = players[posDropPhom].getAllCardPhom().length; i < cardHaPhom.length + players[posDropPhom].getAllCardPhom().length; i++) {
                    phomHaNew[i] = cardHaPhom[i - players[posDropPhom].getAllCardPhom().length];
                }
            }
            // The melding seat's hand gets setAllMo(false) before its melds are redrawn from the
            // combined array.
            players[posDropPhom].cardHand.setAllMo(false);
            players[posDropPhom].setCardPhom(phomHaNew);
            // Only the local seat removes the melded cards from its hand by id, since other seats
            // show placeholder cards.
            if (posDropPhom == 0) {
                for (int i = 0; i < cardHaPhom.length; i++) {
                    players[posDropPhom].cardHand.removeCardByID(cardHaPhom[i]);
                }
            }
            try {
                // card_win is reset to -1 after each meld; a failure here is ignored.
                for (int i = 0; i < players[posDropPhom].card_win.length; i++) {
                    players[posDropPhom].card_win[i] = -1;
                }
            } catch (Exception e) {
            }
            // After the local user melds, all buttons hide and the meld sound plays; the next
            // setTurn decides which buttons return.
            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                disableAllBtnTable();
                BaseInfo.gI().startHaphomAudio();
            }
        }

    }

    // khi người chơi gửi bài vào phỏm đã hạ của người khác
    @Override
    public void onAttachCard(String nickAttach, String nickFrom, int[] cardIdInPomForemost, int[] cardIdInCardHand) {
        super.onAttachCard(nickAttach, nickFrom, cardIdInPomForemost, cardIdInCardHand);
        int posFrom = getPlayer(nickFrom);
        int posAttach = getPlayer(nickAttach);
        if (nickAttach.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().startGuibaiAudio();
        }
        // The owner's meld display is replaced by the full array the server sends, not appended
        // to. Cards leave the hand only when the attacher is the local user, and the removal runs
        // while holding a lock on that seat's player object.
        if (posFrom != -1) {
            players[posFrom].setCardPhom(cardIdInPomForemost);
            if (nickAttach.equals(BaseInfo.gI().mainInfo.nick)) {
                synchronized (players[posAttach]) {
                    // tim va remove bẹn trong card hand của minh từ posAttach
                    for (int i = 0; i < cardIdInCardHand.length; i++) {
                        players[posAttach].cardHand.removeCardByID(cardIdInCardHand[i]);
                    }
                }
            }
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message msg,String nick, final int idTurn, byte nUser) {
        // Rebuilds other seats' state after a join during play, reading the message in a fixed
        // order per user: UTF nick, int count of eaten cards then those ints, int count of
        // discards then those ints, byte count of meld cards then those bytes. Any read failure
        // goes to the empty catch, leaving the seats built so far and skipping the pile count and
        // turn.
        super.InfoCardPlayerInTbl(msg,nick, idTurn, nUser);
        try {
            int numOfCardDrop = 0;
            for (int i = 0; i < nUser; i++) {
                String userName = msg.reader().readUTF();
                int pos = getPlayer(userName);
                players[pos].setPlaying(true);
                players[pos].setInfo(true, false, false, 0);
                players[pos].lbl_SoBai.setVisible(false);
                players[pos].bkg_sobai.setVisible(false);
                // Other players' hands are shown as nine cards of id 52, the id initCardTable
                // gives the face-down pile card, and the visible card-count badge is hidden.
                int[] CardHand = new int[9];
                for (int j = 0; j < CardHand.length; j++) {
                    CardHand[j] = 52;
                }
                players[pos].cardHand.setArrCard(CardHand, false, true, false);
                players[pos].setSobai(9);
                //Add phỏm ăn
                int nPhomAn = msg.reader().readInt();
                // Each eaten card goes through onEatCard on that seat, the same call used when a
                // live eat event arrives.
                for (int j = 0; j < nPhomAn; j++) {
                    players[pos].onEatCard(msg.reader().readInt());
                }
                //add phỏm đẩ đánh
                int nPhomDanh = msg.reader().readInt();
                // Discards are summed across users to work out the pile size after the loop.
                numOfCardDrop += nPhomDanh;
                for (int j = 0; j < nPhomDanh; j++) {
                    cardDrop[pos].addCard(msg.reader().readInt());
                }
                //Đọc phỏm hạ xuống
                byte nPhomHa = msg.reader().readByte();
                // Meld cards arrive as bytes and are widened to ints for setCardPhom; a count of
                // zero leaves the seat's melds untouched.
                if (nPhomHa > 0) {
                    int[] phomha = new int[nPhomHa];
                    for (int j = 0; j < nPhomHa; j++) {
                        phomha[j] = msg.reader().readByte();
                    }
                    players[pos].setCardPhom(phomha);
                }
            }
            // Remaining pile is four cards per user minus all discards seen: 3 users with 5
            // discards give 12 - 5 = 7.
            numOfCardDrop = nUser * 4 - numOfCardDrop; // tổng số lá bài trong nọc
            setSoBaiNoc(numOfCardDrop);
            // The turn is restored through the setTurn overload that takes an int id instead of a
            // Message.
            setTurn(nick, idTurn);
        } catch (Exception e) {
        }
    }

    // khi hết ván xếp bài và tính toánh số điểm của người đó
    @Override
    public void allCardFinish(String nick, int[] allCardAndDiem) {
        // Every hand moves to its posCardfinish spot before scores are drawn, and resetData later
        // moves it back to posCardhand.
        for (int i = 0; i < 4; i++) {
            players[i].cardHand.setPosition(((PhomPlayer) players[i]).posCardfinish.x, ((PhomPlayer) players[i]).posCardfinish.y);
        }
        // The final cards are sorted before scoring. The score and the grouped hand are set only
        // when that nick's seat is still marked as playing.
        allCardAndDiem = RTL.sort(allCardAndDiem);
        if (players[getPlayer(nick)].isPlaying()) {
            players[getPlayer(nick)].diem = RTL.getScoreFinal(allCardAndDiem);
            System.err.println("players[getPlayer(nick)].diem: " + players[getPlayer(nick)].diem);
            // sort lại bài rồi truyền zo cardhand trong finíh
            allCardAndDiem = RTL.sortPhom(allCardAndDiem, RTL.getPhom3(allCardAndDiem, new int[0]));
            players[getPlayer(nick)].setCardHandInFinishGame(allCardAndDiem);
        }
        // Discard rows are cleared for each finish report, so the table shows only the revealed
        // hands.
        for (int i = 0; i < 4; i++) {
            cardDrop[i].removeAllCard();
        }
    }

    // Khi vào lại bàn nếu mình còn bài đang chơi thì sẽ show ra màn hình
    @Override
    public void onInfome(Message msg) {
        // Restores the local player's own game after rejoining. The message read order is: byte
        // count then byte ids of the hand, byte count then bytes of the discard row, byte count
        // then bytes of eaten cards, byte count then bytes of melds, then the turn nick as UTF and
        // an int id. A failure at any point goes to the empty catch, skipping the button setup at
        // the end.
        try {

            // All buttons are hidden first and only sort is shown again; the rest depend on whose
            // turn it is.
            disableAllBtnTable();
            // isStart has to be true, otherwise the setTurn call below would return before setting
            // any buttons.
            isStart = true;
            players[0].setPlaying(true);
            players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
            // Load my cards

            byte cardCount = msg.reader().readByte();
            int[] myCards = new int[cardCount];
            for (int i = 0; i < cardCount; i++) {
                byte cardId = msg.reader().readByte();
                myCards[i] = cardId;
            }
            // Card ids come in as bytes and are stored as ints.
            players[0].setCardHand(myCards, false, false, false);
            players[0].setInfo(true, false, false, 0);
            players[0].setReady2(true);
            btn_xepbai.setVisible(true);
            // load Cards in desk
            byte nCardPhomDanh = msg.reader().readByte();
            // Restored discards all go to the local row, cardDrop[0].
            for (int i = 0; i < nCardPhomDanh; i++) {
                cardDrop[0].addCard(msg.reader().readByte());
            }
            // load card ăn bài
            byte nCardPhomAn = msg.reader().readByte();
            for (int i = 0; i < nCardPhomAn; i++) {
                players[0].onEatCard(msg.reader().readByte());
            }
            byte nPhomHa = msg.reader().readByte();
            if (nPhomHa > 0) {
                int[] phomha = new int[nPhomHa];
                for (int i = 0; i < nPhomHa; i++) {
                    phomha[i] = msg.reader().readByte();
                }
                players[0].setCardPhom(phomha);
            }

            // Sums the discards of every playing seat; null seats are skipped.
            int nPla = 0;
            int nPhomDan = 0;
            for (int i = 0; i < players.length; i++) {
                if (players[i] != null) {
                    if (players[i].isPlaying()) {
                        nPla++;
                        nPhomDan += cardDrop[i].getSize();
                    }
                }
            }
            // Pile size is four per playing seat minus discards minus one: 3 seats with 5 discards
            // give 12 - (5 + 1) = 6.
            nPhomDan = nPla * 4 - (nPhomDan + 1); // tổng số lá bài trong nọc
            setSoBaiNoc(nPhomDan);

            // nếu order đến lượt mình.
            String nickTurn = msg.reader().readUTF();
            int idTh = msg.reader().readInt();
            // turnName, compared next, is read after this call, so the base setTurn is expected to
            // have updated it.
            setTurn(nickTurn, idTh);
            boolean isBocBai = false, isAnBai = false, isHaPhom = false, isDanhBai = false;
            if (turnName.equals(BaseInfo.gI().mainInfo.nick)) {
                // The same four-card meld rule as setTurn applies: only the meld button is
                // offered.
                if (cardDrop[0].getSize() == 4) {
                    BaseInfo.gI().isHaPhom = true;
                    isBocBai = false;
                    isAnBai = false;
                    isHaPhom = true;
                    isDanhBai = false;
                } else {
                    // Draw and discard are chosen by hand size here: 9 cards allows draw, and 10
                    // allows discard.
                    if (players[0].cardHand.getSize() < 10) {
                        isBocBai = true;
                    } else {
                        isDanhBai = true;
                    }
                    // kiểm tra xem có thể ăn hay ko
                    int[][] phomDrop = RTL.getCardFromPlayer(players[0].cardHand.getArrCardAll(), players[0].getEatCard(), preCard);
                    // When the last discard fits a group from the hand, that group is pre-selected
                    // as in setTurn, and both draw and eat are enabled so the player can take
                    // either.
                    if (preCard != -1 && phomDrop != null) {
                        int idNo = -1;
                        for (int i = 0; i < phomDrop.length; i++) {
                            for (int j = 0; j < phomDrop[i].length; j++) {
                                if (preCard == phomDrop[i][j]) {
                                    idNo = i;
                                    break;
                                }
                            }
                            if (idNo != -1) {
                                break;
                            }
                        }
                        // As in setTurn, the meld's cards are pre-selected only when idNo is not
                        // -1.
                        if (idNo != -1) {
                            for (int i = 0; i < phomDrop[idNo].length; i++) {
                                Card crd = players[0].cardHand.getCardbyID(phomDrop[idNo][i]);
                                if (crd != null) {
                                    crd.setChoose(true);
                                }
                            }
                        }
                        isBocBai = true;
                        isAnBai = true;
                        isHaPhom = false;
                    }
                }
            } else {
                // When it is not the local turn, all flags stay false: draw, discard and eat end
                // up disabled and the meld button hidden, while sort stays enabled.
                isBocBai = false;
                isAnBai = false;
                isHaPhom = false;
                isDanhBai = false;
            }

            showButton(true, isBocBai, isAnBai, isHaPhom, isDanhBai);
        } catch (Exception e) {
        }
    }

    @Override
    public void onJoinTableSuccess(Message msg) {
        super.onJoinTableSuccess(msg);
        // Same waiting or ready label rule as onJoinTablePlaySuccess, applied on the render thread
        // after the message-based join.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    btn_sansang.setText("XIN CHỜ...");
                } else {
                    btn_sansang.setText("SẴN SÀNG");
                }
            }
        });
    }

    @Override
    public void removePlayer(String value) {
        // Only the first seat with that nick is moved back to its seat spot and marked as exited.
        super.removePlayer(value);
        for (int i = 0; i < nUsers; i++) {
            if (players[i] != null) {
                if (players[i].getName().equals(value)) {
                    players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
                    players[i].setExit();
                    break;
                }
            }

        }
    }

    // gan thong tin cho một người chơi ở trong bàn
    @Override
    public void setPlayerInfo(PlayerInfo pinfo, int pos_des) {
        if (players != null) {
            // Rotates server seat numbers so that the seat numbered pos_des lands at index 0.
            // Example: with 4 users, posServer 1 and pos_des 3 give 1 - 3 = -2, then + 4 = 2.
            int pos = pinfo.posServer - pos_des;
            if (pos < 0) {
                pos += nUsers;
            }
            players[pos].CreateInfoPlayer(pinfo);
            players[pos].setPosition(positionPlayer[pos].x, positionPlayer[pos].y);
        }
    }


    //--------------------------------- DECLARE COMPONENT ON PLAYGAME --------------------------------
    @Override
    protected void initCardTable() {
        // The pile card and its badge and label live in one untouchable group, so taps pass
        // through them to whatever lies underneath.
        cardNoc = new Card();
        cardNoc.setId(52);
        groupCardNoc = new Group();
        groupCardNoc.addActor(cardNoc);
        groupCardNoc.setTouchable(Touchable.disabled);
        groupCardNoc.setSize(cardNoc.getWidth() * 1.2f, cardNoc.getHeight() * 1.2f);
        // Offsets the group from (480, 270) by half a card width left plus 16, and a quarter card
        // height down minus 20.
        groupCardNoc.setPosition(480 - cardNoc.getWidth() / 2 - 4 + 20, 270 - cardNoc.getHeight() / 4 - 20);
        addActor(groupCardNoc);

        // Row i sits near seat i: row 0 below the centre, row 2 above it, and rows 1 and 3 to the
        // right and left. Each row uses the same width, 80% of four card widths minus 20.
        cardDrop = new ArrayCard[4];
        cardDrop[0] = new ArrayCard(0, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false, screen.game);
        cardDrop[0].setPosition(466, 160);
        cardDrop[0].toBack();
        // This uses players[0], so initPlayer must have built the seats before this method runs.
        players[0].toFront();
        addActor(cardDrop[0]);
        cardDrop[1] = new ArrayCard(2, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false, screen.game);
        cardDrop[1].setPosition(730, 228);
        addActor(cardDrop[1]);
        cardDrop[2] = new ArrayCard(0, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false, screen.game);
        cardDrop[2].setPosition(466, 315);
        addActor(cardDrop[2]);
        cardDrop[3] = new ArrayCard(1, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false, screen.game);
        cardDrop[3].setPosition(175, 228);
        addActor(cardDrop[3]);

        // The badge is scaled to 90% and centred on the pile card at half opacity, and it stays
        // hidden until setSoBaiNoc gets a positive count.
        bkg_Numcardnoc = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_sobai"));
        bkg_Numcardnoc.setSize(bkg_Numcardnoc.getWidth() * 0.9f, bkg_Numcardnoc.getHeight() * 0.9f);
        bkg_Numcardnoc.setPosition(cardNoc.getX() + cardNoc.getWidth() / 2 - bkg_Numcardnoc.getWidth() / 2,
                cardNoc.getY() + cardNoc.getHeight() / 2 - bkg_Numcardnoc.getHeight() / 2);
        bkg_Numcardnoc.setColor(1, 1, 1, 0.5f);
        bkg_Numcardnoc.setVisible(false);
        groupCardNoc.addActor(bkg_Numcardnoc);
        //So con bai nam trong
        lbl_cardNoc = new Label("", ResourceManager.shared().style_font_vang);
        lbl_cardNoc.setTouchable(Touchable.disabled);
        lbl_cardNoc.setAlignment(Align.center);
        lbl_cardNoc.setColor(Color.YELLOW);
        lbl_cardNoc.setFontScale(0.6f);
        // The label is centred on the badge and lifted 10 pixels.
        lbl_cardNoc.setPosition(bkg_Numcardnoc.getX(Align.center), bkg_Numcardnoc.getY(Align.center) - lbl_cardNoc.getHeight() / 2 + 10);
        groupCardNoc.addActor(lbl_cardNoc);
        // Starts with no pile shown, until a game start sets a real count.
        setSoBaiNoc(0);
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        System.out.println("playingName.length = " + playingName.length);
        // Start handling for a spectator: the ready button shows "XIN CHỜ..." only when seat 0 is
        // the local user, and that change is posted to the render thread.
        super.onStartForView(playingName, msg);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    btn_sansang.setText("XIN CHỜ...");
                    btn_sansang.setVisible(true);
                } else {
                    btn_sansang.setVisible(false);
                }
            }
        });
        // A spectating master's start button is hidden, along with all in-play buttons.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
        }
        btn_xepbai.setVisible(false);
        btn_an.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);
        BaseInfo.gI().isHaPhom = false;
        // Uses the same four-per-seat-minus-one pile formula as startTableOk.
        totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
        setSoBaiNoc(totalCardNoc);
        // Backs are dealt before the melds and discard rows are cleared, and seat 0 is included
        // because a spectator holds no real hand.
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer(9, i);
            }
        }
        for(int i=0;i<players.length;i++){
            players[i].cardPhom[0].removeAllCard();
            players[i].cardPhom[1].removeAllCard();
            players[i].cardPhom[2].removeAllCard();
            players[i].card_win[0] = -1;
            players[i].card_win[1] = -1;
            players[i].card_win[2] = -1;
            players[i].allCardPhom = null;
        }
        for (int i = 0; i < 4; i++) {
            cardDrop[i].removeAllCard();
        }
    }

    @Override
    public void onPhomha(Message msg) {
        // The field is cleared before reading, so an empty message leaves no suggestion. The
        // message is an int meld count, then for each meld an int card count followed by that many
        // int ids.
        super.onPhomha(msg);
        phomha.clear();
        try {
            int nPhom = msg.reader().readInt();
            for (int i = 0; i < nPhom; i++) {
                int nCard = msg.reader().readInt();
                for (int j = 0; j < nCard; j++) {
                    int idCard = msg.reader().readInt();
                    phomha.add(idCard);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each suggested id found in the local hand is pre-selected, and missing ids are skipped.
        // After an IOException, the ids read before the failure are still selected.
        if (phomha.size() > 0) {
            for (int i = 0; i < phomha.size(); i++) {
                Card crd = players[0].cardHand.getCardbyID(phomha.get(i));
                if (crd != null) {
                    crd.setChoose(true);
                }
            }
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        // Fades the stage to full opacity over 0.2 seconds after the base stage opens.
        addAction(Actions.alpha(1f, 0.2f));
    }

    // set hiển thị các button
    public void showButton(boolean isShow) {
        // Toggles the lobby buttons together; it does not touch the in-play buttons that
        // showButton with five flags manages.
        btn_sansang.setVisible(isShow);
        btn_batdau.setVisible(isShow);
        btn_doiluat.setVisible(isShow);
        btnDatCuoc.setVisible(isShow);
    }

    @Override
    public void onJoinView(Message msg) {
        // A spectator cannot start, bet or change rules. Seat 0's hand is moved to half the avatar
        // width plus half of 13 card widths minus 55, and the card-count badge and label are
        // re-centred on the first card of that hand.
        super.onJoinView(msg);
        btn_batdau.setDisabled(true);
        btnDatCuoc.setDisabled(true);
        btn_doiluat.setDisabled(true);
        players[0].cardHand.setX(players[0].img_Avatar.getWidth() / 2 + (Card._W() * 13) / 2 - 55);
        players[0].bkg_sobai.setPosition(players[0].cardHand.getX() + Card._W() / 2 - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + Card._H() / 2 - players[0].bkg_sobai.getHeight() / 2 - 5);
        players[0].lbl_SoBai.setPosition(players[0].bkg_sobai.getX(Align.center), players[0].bkg_sobai.getY(Align.center) - players[0].lbl_SoBai.getHeight() / 2 + 10);

    }

    @Override
    public void setPlayerInfoView(PlayerInfo pinfo, int pos_des) {
        super.setPlayerInfoView(pinfo, pos_des);
        // Each time another player's info arrives while the table is not full, the master buttons
        // are disabled again.
        if (!pinfo.nick.equals(BaseInfo.gI().mainInfo.nick) && !checkFullPlayer()) {
            btn_batdau.setDisabled(true);
            btnDatCuoc.setDisabled(true);
            btn_doiluat.setDisabled(true);
        }

    }
}
