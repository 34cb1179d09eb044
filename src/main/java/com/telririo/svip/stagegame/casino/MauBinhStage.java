/*
 * Runs the client side of a four-seat card table where each player's thirteen cards are laid out
 * as two five-card rows and one three-card row, and the local player's arrangement is sent back to
 * the server. Server callbacks such as startTableOk, onInfome, InfoCardPlayerInTbl and
 * allCardFinish pass card arrays to setCardHand, which splits them by index (0–4, 5–9, 10–12) into
 * cardMauBinh[2], [1] and [0] through a timed action sequence. The submit paths (the buttons,
 * guiFinalMauBinh and the countdown in act) rebuild a 13-slot array in that same row order before
 * calling SendData. The flags finish and issochi are set by onFinishGame and onRankMauBinh and
 * cleared when a round starts; they lock the rearrange and finish handlers. isSendCard stops the
 * countdown from sending a hand that XẾP XONG already sent.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.player.MauBinhPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.maubinh.MauBinhHuongDan;
import com.telririo.svip.utils.PokerCard;
import com.telririo.svip.utils.RTL;

/**
 * Seat 0 is the bottom seat and stands for the logged-in user while playing. Most button, label
 * and send logic first compares players[0].getName() with BaseInfo.gI().mainInfo.nick, because a
 * spectator may see another player in that seat.
 */
public class MauBinhStage extends CasinoStage {

    /**
     * Bottom-left button that sends the current arrangement through SendData.onBaoBinh; its
     * handler runs whatever the finish and issochi flags hold.
     */
    public MyButton btn_baoBinh;
	/**
	 * btn_xong sends the arrangement, btn_xeplai reopens it for editing and btn_Goiy lays the hand
	 * out with setCardHandAuto. The handlers enable and disable one another, so their states track
	 * the phase of the round.
	 */
	public MyButton btn_xong, btn_xeplai, btn_Goiy;
	/**
	 * img_chi1 to img_chi3 show the hand type of the rows held in cardMauBinh[2], [1] and [0]
	 * respectively, stacked upward from (610, 60); img_lung is shown when those rows are out of
	 * order.
	 */
	Image img_chi1, img_chi2, img_chi3, img_lung;

	/**
	 * The local player's 13 card ids as last dealt or restored, read by tuXepBai; onFinishGame
	 * sets it to null.
	 */
	private int[] myCard;
	/**
	 * Set by onFinishGame and cleared by startTableOk. While it is true, XẾP LẠI and XẾP XONG do
	 * nothing, setLung is ignored and every delayed button update disables all four buttons.
	 */
	private boolean finish = false;
	/**
	 * True from onRankMauBinh(Message), when rows are being compared, until resetData or
	 * startTableOk; it locks the same handlers as finish.
	 */
	boolean issochi = false;
	public MauBinhHuongDan mauBinhHuongDan;
	/**
	 * Countdown box shown while players arrange; act checks its visibility to decide whether the
	 * countdown runs at all.
	 */
	Group gr_time_mb;
	Label txt_timeMauBinh;
	/**
	 * ani_chi shows chiRegions[len - 1] in the middle of the table while row len is compared.
	 */
	Image bg_timeMB, ani_chi;
	public boolean isAutoStart;
	/**
	 * Seconds last received by onTimeAuToStart.
	 */
	byte time;
	/**
	 * Centre clock driven by setRun: resetMB sets it to 0, onStartForView to 1 and onTimeAuToStart
	 * to the server's seconds.
	 */
	protected GroupTimerClock groupTimerClock;

    /**
     * Builds the help panel, countdown box, comparison image and clock. The handlers below also
     * need the buttons and row labels that addButton creates.
     */
    public MauBinhStage(MainScreen g) {
        super(g);
        // test button (never added to the stage): fills the table with sample cards and player info
        new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")) {
            @Override
            public void precessClicked() {
                for (int i = 0; i < 4; i++) {}
                int[][] cards = {{1, 2, 3}, {4, 5, 6, 7, 8}, {9, 10, 11, 12, 13}};
                // 52 lies outside the 0–51 ids that guiFinalMauBinh accepts as real cards; the
                // same filler stands for unknown hands elsewhere on this stage.
                int[][] hidden = {{52, 52, 52}, {52, 52, 52, 52, 52}, {52, 52, 52, 52, 52}};
                for (int i = 0; i < 3; i++) {
                    players[0].cardMauBinh[i].setArrCard(cards[i]);
                }
                for (int i = 0; i < players.length; i++) {
                    players[i].img_Avatar.setVisible(true);
                    players[i].lbl_Name.setVisible(true);
                    players[i].lbl_money.setVisible(true);
                    players[i].lbl_Name.setText("\u00e2sasasasasasasass");
                    players[i].lbl_money.setText("2000000");
                    for (int j = 0; j < 3; j++) {
                        if (i > 0) {
                            players[i].cardMauBinh[j].setArrCard(hidden[j]);
                        } else {
                            players[i].cardMauBinh[j].setArrCard(cards[j]);
                        }
                        if (j == 2) {
                            players[i].cardMauBinh[j].toFront();
                        }
                    }
                    players[i].sap3chi.setVisible(true);
                    players[i].sap3chi.toFront();
                    players[i].setPoschi((byte) 3);
                    players[i].sp_typeCard.setVisible(true);
                    players[i].sp_typeCard.toFront();
                    ani_chi.setVisible(true);
                    players[i].setLoaiBai(-1);
                }
                // typecards is the same array that setLoaiBai indexes by hand type.
                img_chi1.setDrawable(ResourceManager.shared().typecards[8]);
                img_chi1.setVisible(true);
                img_chi2.setVisible(true);
                img_chi3.setVisible(true);
                img_lung.setVisible(true);
                txt_timeMauBinh.setText("20");
                turntimeMB = 60;
                txt_timeMauBinh.setText("" + turntimeMB);
                gr_time_mb.setVisible(true);
                groupTimerClock.setRun(10);
                btn_xong.setDisabled(false);
                btn_xeplai.setDisabled(false);
                btn_Goiy.setDisabled(false);
                btn_baoBinh.setDisabled(false);
            }
        };

        mauBinhHuongDan = new MauBinhHuongDan(this);
        // 960 is the right edge of the layout, the edge XẾP LẠI is also pinned to, so the panel's
        // bottom-right corner sits at (960, 0).
        mauBinhHuongDan.setPosition(960 - mauBinhHuongDan.getWidth(), 0);
        // Behind the table's own actors: it shares the bottom right with XẾP LẠI and XẾP XONG.
        getRoot().addActorAt(0, mauBinhHuongDan);
        gr_time_mb = new Group();
        txt_timeMauBinh = new Label("", (ResourceManager.shared().lblStyleMoneyBlack));
        txt_timeMauBinh.setWidth(100);
        txt_timeMauBinh.setAlignment(1);
        this.bg_timeMB = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bg_timeMB")));
        // Shrinks the background by 10 pixels each way before the label is centred on it.
        this.bg_timeMB.setSize(this.bg_timeMB.getWidth() - 10, this.bg_timeMB.getHeight() - 10);
        // Centres the 100-wide label horizontally on the background and puts the label's bottom at
        // the background's mid-height.
        this.txt_timeMauBinh.setPosition(
                this.bg_timeMB.getX() + bg_timeMB.getWidth() / 2 - this.txt_timeMauBinh.getWidth() / 2,
                this.bg_timeMB.getY() + bg_timeMB.getHeight() / 2);
        this.gr_time_mb.addActor(bg_timeMB);
        this.gr_time_mb.addActor(txt_timeMauBinh);
        this.gr_time_mb.setScale(1);
        // Puts the countdown box near the centre of the table.
        this.gr_time_mb.setPosition(450, 258);
        addActor(this.gr_time_mb);
        this.gr_time_mb.setVisible(false);

        this.ani_chi = new Image(ResourceManager.shared().chiRegions[0]);
        // Centres the image on (500, 300), that is 20 right of and 30 above (480, 270).
        this.ani_chi.setPosition(
                480 - this.ani_chi.getWidth() / 2 + 20,
                270 - this.ani_chi.getHeight() / 2 + 30);
        addActor(this.ani_chi);
        this.ani_chi.setVisible(false);
        this.gr_time_mb.setVisible(false);
        this.groupTimerClock = new GroupTimerClock();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        // Centred on (490, 300), 10 pixels left of ani_chi's centre.
        groupTimerClock.setPosition(480 - this.groupTimerClock.getWidth() / 2 + 10, 270 - this.groupTimerClock.getHeight() / 2 + 30);
        addActor(btn_help);
        // Moves the inherited chat and help buttons beside btnExit and network; these base-class
        // actors are only repositioned here.
        btnChat.setPosition(btnExit.getX(), 60);
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 10, btnExit.getY() - 10);
    }

    @Override
    public void initPlayer()	{
    	// Four seats; the count is also published to BaseInfo, and positionPlayer is filled before
    	// the MauBinhPlayer objects are made.
    	nUsers = 4;
        BaseInfo.gI().numberPlayer = nUsers;
        initPos();
        players = new MauBinhPlayer[nUsers];
        
        for (int i = 0; i < nUsers; i++) {
            // Each seat gets its index and this stage. The seats are added in order, so later
            // seats draw above earlier ones unless they are moved.
            players[i] = new MauBinhPlayer(i, this);

            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 bottom, 1 right, 2 top, 3 left.
        positionPlayer[0] = new Vector2(298, 130);
        positionPlayer[1] = new Vector2(900, 290);
        positionPlayer[2] = new Vector2(625, 440);
        positionPlayer[3] = new Vector2(60, 290);
    }

    /**
     * Shows the hand-type image on one row label and records the type in the help panel. chi 1
     * belongs to cardMauBinh[2], chi 2 to [1] and chi 3 to [0]; any other chi only records the
     * type. type indexes ResourceManager.typecards directly, so it must be a valid index into that
     * array.
     */
    public void setLoaiBai(int chi, int type) {
        if (chi == 1) {
            img_chi1.setVisible(true);
            img_chi1.setDrawable(ResourceManager.shared().typecards[type]);
        } else if (chi == 2) {
            img_chi2.setVisible(true);
            img_chi2.setDrawable(ResourceManager.shared().typecards[type]);
        } else if (chi == 3) {
            img_chi3.setVisible(true);
            img_chi3.setDrawable(ResourceManager.shared().typecards[type]);
        }
        mauBinhHuongDan.addTypeToList(type);
    }

    /**
     * Once finish is set the warning can no longer be shown or hidden, so its end-of-round
     * visibility stays as onFinishGame left it.
     */
    public void setLung(boolean b) {
        if (!finish)
            img_lung.setVisible(b);
    }

    /**
     * Calls the base class first, then creates the four controls and the row labels. XẾP LẠI sits
     * at the far bottom right with XẾP XONG to its left, and BÁO BINH at the far bottom left with
     * GỢI Ý to its right.
     */
    public void addButton() {
        super.addButton();

        btn_xeplai = new MyButton("XẾP LẠI", "btn_default_svip2", "btn_default_svip", 14
        ) {

            @Override
            public void precessClicked() {

                // Editing is refused once the round has finished or the rows are being compared.
                if (finish)
                    return;
                if (issochi)
                    return;
                btn_xeplai.setDisabled(true);
                players[0].img_xepxong.setVisible(false);
                // Clearing isSendCard lets the countdown in act send again at two seconds if the
                // player does not press XẾP XONG again.
                isSendCard = false;
                // Each call clears the pending actions on one row. Only the row 0 call then resets
                // the buttons: XẾP XONG, GỢI Ý and BÁO BINH are enabled and XẾP LẠI is disabled.
                moveXepxong(0, false);
                moveXepxong(1, false);
                moveXepxong(2, false);
                img_chi1.setVisible(true);
                img_chi2.setVisible(true);
                img_chi3.setVisible(true);
                // Recomputes the warning from the cards now on the table. The rows must rank
                // cardMauBinh[2] above [1] above [0], and any pair out of order shows img_lung.
                if (PokerCard.isBiggerArray(players[0].cardMauBinh[1].getArrayCardAllTrue(),
                        players[0].cardMauBinh[2].getArrayCardAllTrue())
                        || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        players[0].cardMauBinh[1].getArrayCardAllTrue())
                        || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        players[0].cardMauBinh[2].getArrayCardAllTrue()))
                    setLung(true);
                else
                    setLung(false);
                // Makes every card of the three rows touchable again, undoing the lock applied by
                // onFinalMauBinh.
                for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                    players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                    players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                    players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                }


            }
        };
        btn_xeplai.setPosition(960 - btn_xeplai.getWidth(), 0);
        addActor(btn_xeplai);

        btn_xong = new MyButton("XẾP XONG", "btn_default_svip2", "btn_default_svip", 14
        ) {

            @Override
            public void precessClicked() {
                // Same guard as XẾP LẠI.
                if (finish)
                    return;
                if (issochi)
                    return;
                // If guiFinalMauBinh returns early because real cards are not dealt yet, the steps
                // below still disable this button and hide the labels.
                guiFinalMauBinh();
                btn_xong.setDisabled(true);
                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        };
        btn_xong.setPosition(btn_xeplai.getX() - btn_xong.getWidth() - 10, 0);
        addActor(btn_xong);

        btn_baoBinh = new MyButton("BÁO BINH", "btn_default_svip2", "btn_default_svip", 14
        ) {

            @Override
            public void precessClicked() {

                // Packs the rows into one 13-slot array, the layout the server receives: slots 0–4
                // from cardMauBinh[2], 5–9 from [1] and 10–12 from [0], each row sorted with
                // sortValue. Any slot a short row leaves unfilled stays 0.
                int[] j = new int[13];
                int[] chi1 = PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
                int[] chi2 = PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue());
                int[] chi3 = PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue());
                for (int i = 0; i < chi1.length; i++) {
                    j[i] = chi1[i];
                }
                for (int i = 5; i < chi2.length + 5; i++) {
                    j[i] = chi2[i - 5];
                }
                for (int i = 10; i < chi3.length + 10; i++) {
                    j[i] = chi3[i - 10];
                }

                // Sent without the dealt-card check that guiFinalMauBinh makes; the cards stay
                // touchable afterwards.
                SendData.onBaoBinh(j);
                for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                    players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                    players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                    players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
            }
        };

        addActor(btn_baoBinh);
        btn_baoBinh.setPosition(0, 0);
        btn_Goiy = new MyButton("GỢI Ý", "btn_default_svip2", "btn_default_svip", 14
        ) {
            @Override
            public void precessClicked() {
                // The button is disabled at once. When seat 0 is the logged-in user, the run1 step
                // that setCardHandAuto queues enables it again after its half-second delay.
                tuXepBai();
                btn_Goiy.setDisabled(true);
            }
        };
        addActor(btn_Goiy);
        btn_Goiy.setPosition(btn_baoBinh.getX() + btn_baoBinh.getWidth() + 10, btn_baoBinh.getY());
        // All three row labels start from the same image; setLoaiBai swaps in a typecards drawable
        // later.
        img_chi1 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));

        img_chi2 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));


        img_chi3 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));

        img_lung = new Image(ResourceManager.shared().atlasSvip.findRegion("binhlung"));

        // Labels and the warning ignore touches, so they never take input meant for actors beneath
        // them.
        img_chi1.setTouchable(Touchable.disabled);
        img_chi2.setTouchable(Touchable.disabled);
        img_chi3.setTouchable(Touchable.disabled);
        img_lung.setTouchable(Touchable.disabled);
        

        // img_chi1 is lowest at y 60; each following label sits its own height plus 10 above the
        // previous one.
        img_chi1.setPosition(610, 60);

        img_chi2.setPosition(img_chi1.getX(), img_chi1.getY() + img_chi1.getHeight() + 10);

        img_chi3.setPosition(img_chi2.getX(), img_chi2.getY() + img_chi2.getHeight() + 10);

        // Centred 30 pixels right of x 480, just above the bottom edge.
        img_lung.setPosition(480 - img_lung.getWidth() / 2 + 30, 5);

        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);

        addActor(img_chi1);
        addActor(img_chi2);
        addActor(img_chi3);
        addActor(img_lung);

    }

    /**
     * Sends the local arrangement after half a second, then sets the buttons for the current
     * phase. It bails out when the third card of cardMauBinh[0] is hidden or has an id above 51,
     * such as the placeholder 52, so nothing is sent before the real cards are dealt.
     */
    private void guiFinalMauBinh() {
        if (!players[0].cardMauBinh[0].getCardbyPos(2).isVisible() || players[0].cardMauBinh[0].getCardbyPos(2).getId() > 51)
            return;

        final int[] j = new int[13];
        int[] chi1 = PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
        int[] chi2 = PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue());
        int[] chi3 = PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue());
        for (int i = 0; i < chi1.length; i++) {
            j[i] = chi1[i];
        }
        for (int i = 5; i < chi2.length + 5; i++) {
            j[i] = chi2[i - 5];
        }
        for (int i = 10; i < chi3.length + 10; i++) {
            j[i] = chi3[i - 10];
        }
        // Set before the delay so the countdown in act cannot send the same hand while the action
        // is pending.
        isSendCard = true;
        addAction(Actions.sequence(Actions.delay(0.5f), new Action() {

            @Override
            public boolean act(float delta) {
                // Only the logged-in player's own seat sends; a spectator viewing seat 0 gets only
                // the button changes.
                if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                    SendData.onFinalMauBinh(j);
                }
                // In normal play only XẾP LẠI stays enabled, so the player can take the hand back.
                // During comparison or after the end, all four buttons are disabled.
                if (!finish) {
                    if (!issochi) {
                        btn_baoBinh.setDisabled(true);
                        btn_xong.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                        btn_xeplai.setDisabled(false);
                    } else {
                        btn_baoBinh.setDisabled(true);
                        btn_xong.setDisabled(true);
                        btn_xeplai.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                    }
                } else {
                    btn_baoBinh.setDisabled(true);
                    btn_xong.setDisabled(true);
                    btn_xeplai.setDisabled(true);
                    btn_Goiy.setDisabled(true);
                }

                // Returning true ends the action after a single run.
                return true;
            }
        }));
    }

    public void resetData() {
        super.resetData();
        // Clears the table's visuals and every seat's rows before issochi is reset.
        resetMB();
        issochi = false;
    }

    @Override
    public void startTableOk(final int[] cards, Message data, String[] usersNameCurren) {
        super.startTableOk(cards, data, usersNameCurren);
        // myCard keeps the dealt array for tuXepBai.
        myCard = new int[13];
        myCard = cards;

        btn_xeplai.setDisabled(false);
        btn_xong.setDisabled(false);
        finish = false;
        isSendCard = false;
        isAutoStart = false;
        issochi = false;
        btn_xeplai.setDisabled(true);
        resetMB();


        // If the read fails, turntimeMB keeps its previous value and the countdown still starts.
        try {
            turntimeMB = data.reader().readByte();
        } catch (Exception e) {
        }

        turntime = 0;
        // act measures elapsed time from this moment, so the countdown runs on the client from the
        // time the message arrives.
        timeReceiveTurnMB = System.currentTimeMillis();
        txt_timeMauBinh.setText("" + turntimeMB);
        gr_time_mb.setVisible(true);


        // Thirteen copies of 52, the placeholder id, so opponents' hands are dealt as unknown
        // cards.
        int[] wait = new int[13];
        for (int i = 0; i < wait.length; i++)
            wait[i] = 52;

        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                setCardHand(wait, i, true , false, false);
                players[i].img_dangxep.setVisible(true);

                // 1 marks the seat as still arranging. onFinalMauBinh moves it to 2, and the first
                // comparison result or the end of the round moves it to 0.
                players[i].setXepXong(1);
            }
        }

        // XẾP XONG is disabled before dealing. When seat 0 is the logged-in user, setCardHand's
        // run1 step enables it about 1.5 s later: three rows with 0.5 s gaps, then a final 0.5 s
        // delay.
        btn_xong.setDisabled(true);
        btn_baoBinh.setDisabled(true);

        // Seat 0's own cards are dealt with the animated flag set.
        setCardHand(cards, 0, true , false, false);

        players[0].setXepXong(1);

    }

    @Override
    public void onStartForView(String[] userName, Message data) {
        super.onStartForView(userName, data);
        resetMB();

        turntime = 0;
        turntimeMB = 60;
        timeReceiveTurnMB = System.currentTimeMillis();

        btn_xeplai.setDisabled(true);
        btn_xong.setDisabled(true);
        btn_baoBinh.setDisabled(true);
        btn_Goiy.setDisabled(true);

        txt_timeMauBinh.setText("" + turntimeMB);
        gr_time_mb.setVisible(true);
        // Starts the centre clock with a run value of 1.
        groupTimerClock.setRun(1);

        int[] wait = new int[13];
        for (int i = 0; i < wait.length; i++)
            wait[i] = 52;
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].img_dangxep.setVisible(true);
                players[i].img_dangxep.toFront();
                players[i].setXepXong(1);
                setCardHand(wait, i, true , false, false);
            }
        }

    }

    @Override
    public void disableAllBtnTable() {
        // Adds this table's four buttons to the base class's disabled set.
        super.disableAllBtnTable();
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
        btn_Goiy.setDisabled(true);
        btn_baoBinh.setDisabled(true);
    }

    @Override
    public void onFinishGame(Message data) {
        super.onFinishGame(data);
        myCard = null;
        btn_xeplai.setDisabled(true);
        btn_xong.setDisabled(true);

        BaseInfo.gI().startFinishAudio();
        finish = true;
        for (int i = 1; i < players.length; i++) {
            players[i].setXepXong(0);
        }

        Gdx.app.postRunnable(new Runnable() {
            public void run() {

                btn_xeplai.setDisabled(true);
                btn_xong.setDisabled(true);
                btn_baoBinh.setDisabled(true);
                btn_Goiy.setDisabled(true);
                gr_time_mb.setVisible(false);
                ani_chi.setVisible(false);


                for (int i = 1; i < players.length; i++) {
                    players[i].setXepXong(0);
                }



                // Sets seat 0's rows back to setAllMo(false) and hides the drag overlays, then
                // pushes the rows and overlays behind other actors. Each toBack call drops below
                // the previous one, so cardMauBinhTouch ends lowest and cardMauBinh[2] highest of
                // the six.
                players[0].cardMauBinh[0].setAllMo(false);
                players[0].cardMauBinh[1].setAllMo(false);
                players[0].cardMauBinh[2].setAllMo(false);
                players[0].cardMauBinhTouch.setVisible(false);
                players[0].cardMauBinhfocus1.setVisible(false);
                players[0].cardMauBinhfocus2.setVisible(false);
                players[0].cardMauBinh[2].toBack();
                players[0].cardMauBinh[1].toBack();
                players[0].cardMauBinh[0].toBack();


                players[0].cardMauBinhfocus2.toBack();
                players[0].cardMauBinhfocus1.toBack();
                players[0].cardMauBinhTouch.toBack();


                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        });

    }

    /**
     * Deals a 13-card array to one seat as a timed sequence on the stage. Cards 0–4 go to
     * cardMauBinh[2], 5–9 to [1] and 10–12 to [0], so cards must hold at least 13 entries.
     * isDearling adds 0.5 s between rows and sets the dealing flags on setArrCard. For the
     * logged-in user, seat 0 also gets the row labels and the order check; infome and autoSort
     * only change which buttons run1 enables.
     */
    void setCardHand(final int[] cards, final int pos, final boolean isDearling, final boolean infome, final boolean autoSort) {
        // Rows are emptied at once, before the sequence starts, so nothing from the previous hand
        // shows while it plays.
        players[pos].cardMauBinh[0].setArrCard(new int[0]);
        players[pos].cardMauBinh[1].setArrCard(new int[0]);
        players[pos].cardMauBinh[2].setArrCard(new int[0]);
        final int[] cardChi1 = {
                cards[0], cards[1], cards[2], cards[3], cards[4],};
        final int[] cardChi2 = {
                cards[5], cards[6], cards[7], cards[8], cards[9]};

        final int[] cardChi3 = {
                cards[10], cards[11], cards[12]};

        RunnableAction rn1 = Actions.run(new Runnable() {
            @Override
            public void run() {

                // Only seat 0 passes isDearling as the last setArrCard flag; other seats always
                // pass false.
                if (pos == 0) {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1, isDearling, false, isDearling);

                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(1, PokerCard.getTypeOfCardsPoker(cardChi1));
                } else
                    players[pos].cardMauBinh[2].setArrCard(cardChi1, isDearling, false, false);
            }
        });
        RunnableAction rn2 = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (pos == 0) {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2, isDearling, false, isDearling);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(2, PokerCard.getTypeOfCardsPoker(cardChi2));
                } else
                    players[pos].cardMauBinh[1].setArrCard(cardChi2, isDearling, false, false);
            }
        });
        RunnableAction rn3 = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (pos == 0) {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling , false, isDearling);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                    	players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling, false , isDearling);
                        setLoaiBai(3, PokerCard.getTypeOfCardsPoker(cardChi3));
                        // Same order rule as XẾP LẠI, checked on the arrays just dealt: cardChi1
                        // must rank above cardChi2, which must rank above cardChi3.
                        if (PokerCard.isBiggerArray(cardChi2, cardChi1) || PokerCard.isBiggerArray(cardChi3, cardChi2)
                                || PokerCard.isBiggerArray(cardChi3, cardChi1))
                            setLung(true);
                        else
                            setLung(false);
                    }
                } else
                    players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling , false, false);
            }
        });
        RunnableAction run1 = Actions.run(new Runnable() {
            public void run() {
                // Buttons are set only when the dealt seat is 0. For the logged-in user, XẾP XONG
                // is enabled for restores, suggestions or an animated deal, and disabled for an
                // instant deal. For a spectator the buttons are disabled and the rows are redrawn
                // without labels.
                if (pos == 0) {
                    if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        mauBinhHuongDan.setActive();
                        if (infome) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else if (autoSort) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else {
                            btn_xong.setDisabled(!isDearling);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        }
                    } else {
                        btn_xong.setDisabled(true);
                        btn_baoBinh.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                        setPosCardXepxong();
                    }
                }
            }
        });
        // Example: with isDearling true, the rows land at 0, 0.5 and 1 s and run1 runs at 1.5 s.
        // Without it, only the final 0.5 s delay comes before run1.
        float delaytime = isDearling ? 0.5f : 0f;
        addAction(Actions.sequence(rn1, Actions.delay(delaytime), rn2, Actions.delay(delaytime),
                 rn3, Actions.delay(0.5f), run1, Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        // This last step unlocks seat 0's cards whichever seat pos was dealt.
                        for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                            players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                        }
                        for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                            players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                        }
                        for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                            players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                        }

                    }
                })));
    }

    /**
     * Builds a suggested layout from the 13 cards. All of them are sorted with sortCaoThap and cut
     * into five, five and three; if any pair of rows is out of order, the rows are reshuffled. The
     * result is then dealt to the seat like setCardHand, without the final touch-unlock step.
     */
    void setCardHandAuto(final int[] cards, final int pos, boolean isDearling, boolean infome, boolean autoSort) {
        players[pos].cardMauBinh[0].setArrCard(new int[0]);
        players[pos].cardMauBinh[1].setArrCard(new int[0]);
        players[pos].cardMauBinh[2].setArrCard(new int[0]);
        int[] sortCA = PokerCard.sortCaoThap(cards);
        int[] chi1_old = {sortCA[0], sortCA[1], sortCA[2], sortCA[3], sortCA[4]};
        int[] chi2_old = {sortCA[5], sortCA[6], sortCA[7], sortCA[8], sortCA[9]};
        int[] chi3_old = {sortCA[10], sortCA[11], sortCA[12]};
        int[] chi1_sorted = PokerCard.sortCaoThap(chi1_old);
        int[] chi2_sorted = PokerCard.sortCaoThap(chi2_old);
        int[] chi3_sorted = PokerCard.sortCaoThap(chi3_old);
        boolean check1 = false, check2 = false, check3 = false;

        // check1: the second five beats the first five; check2: the three beat the second five;
        // check3: the three beat the first five.
        check1 = PokerCard.isBiggerArray(chi2_sorted, chi1_sorted);

        check2 = PokerCard.isBiggerArray(chi3_sorted, chi2_sorted);

        check3 = PokerCard.isBiggerArray(chi3_sorted, chi1_sorted);

        if (check1 || check2 || check3) {

            // When the three-card row beats the first five, cards alternate between the two. From
            // a first row a b c d e and a three-card row x y z, the first row becomes x b y d z
            // and the three-card row becomes a c e. The middle row is left alone.
            if (check3) {
                int[] sort_1 = {
                        chi3_sorted[0], chi1_sorted[1], chi3_sorted[1], chi1_sorted[3],
                        chi3_sorted[2]};
                int[] sortt_3 = {
                        chi1_sorted[0], chi1_sorted[2], chi1_sorted[4]};

                chi1_sorted = PokerCard.sortCaoThap(sort_1);
                chi3_sorted = PokerCard.sortCaoThap(sortt_3);
            }
            // compared again: the first chi may have changed above
            if (PokerCard.isBiggerArray(chi2_sorted, chi1_sorted)) {
                // Swaps the two five-card rows, re-sorting both, so the stronger one goes to
                // cardMauBinh[2].
                int[] newCa1 = PokerCard.sortCaoThap(chi2_sorted);
                chi2_sorted = PokerCard.sortCaoThap(chi1_sorted);
                chi1_sorted = newCa1;
            }
        }
        // Final copies so the runnables below can capture the chosen rows.
        final int[] cardChi1_finish = chi1_sorted;
        final int[] cardChi2_finish = chi2_sorted;
        final int[] cardChi3_finish = chi3_sorted;

        RunnableAction rn1 = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (pos == 0) {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1_finish, isDearling , false , isDearling);


                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(1, PokerCard.getTypeOfCardsPoker(cardChi1_finish));
                } else
                    players[pos].cardMauBinh[2].setArrCard(cardChi1_finish, isDearling, false, false);
            }
        });
        RunnableAction rn2 = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (pos == 0) {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2_finish, isDearling, false , isDearling);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(2, PokerCard.getTypeOfCardsPoker(cardChi2_finish));
                } else
                    players[pos].cardMauBinh[1].setArrCard(cardChi2_finish, isDearling, false, false);
            }
        });
        RunnableAction rn3 = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (pos == 0) {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3_finish, isDearling, false , isDearling);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                    	players[pos].cardMauBinh[0].setArrCard(cardChi3_finish, isDearling, false , isDearling);
                        setLoaiBai(3, PokerCard.getTypeOfCardsPoker(cardChi3_finish));
                        if (PokerCard.isBiggerArray(cardChi2_finish, cardChi1_finish) || PokerCard.isBiggerArray(cardChi3_finish, cardChi2_finish)
                                || PokerCard.isBiggerArray(cardChi3_finish, cardChi1_finish))
                            setLung(true);
                        else
                            setLung(false);
                    }
                } else
                    players[pos].cardMauBinh[0].setArrCard(cardChi3_finish, isDearling , false, false);
            }
        });
        RunnableAction run1 = Actions.run(new Runnable() {
            public void run() {
                if (pos == 0) {
                    if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        mauBinhHuongDan.setActive();
                        if (infome) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else if (autoSort) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else {
                            btn_xong.setVisible(isDearling);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        }
                    } else {
                        btn_xong.setDisabled(true);
                        btn_baoBinh.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                        setPosCardXepxong();
                    }
                }
            }
        });
        float delaytime = isDearling ? 0.5f : 0f;
        // Timing matches setCardHand. tuXepBai passes isDearling false, so the rows appear without
        // gaps and run1 follows 0.5 s later.
        addAction(Actions.sequence(rn1, Actions.delay(delaytime), rn2, Actions.delay(delaytime), rn3, Actions.delay(0.5f), run1));
    }

    @Override
    public void onSapBaChi(String userName, long moneyAffter, boolean is3chi, boolean isSapLang) {
        // Applies the flags the server sent, shows the money change and starts the flying-money
        // effect on that seat; getPlayer(userName) is looked up again for each use.
        super.onSapBaChi(userName, moneyAffter, is3chi, isSapLang);
        if (is3chi)
            players[getPlayer(userName)].setSap3chi(true);
        if (isSapLang)
            players[getPlayer(userName)].setSapLang(true);
        players[getPlayer(userName)].setMoneyMB(moneyAffter);
        addTweenFlyMoney(players[getPlayer(userName)]);
    }

    @Override
    public void onLung(String userName, long moneyAffter) {
        // The out-of-order sound plays only for the logged-in user, but the type display is
        // cleared with -1 for whoever is named.
        super.onLung(userName, moneyAffter);
        if (userName.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().startBinhlungAudio();
        }
        players[getPlayer(userName)].setLoaiBai(-1);
    }

    @Override
    public void onRankMauBinh(Message data) {
        // Comparison has begun: issochi locks the rearrange and finish handlers, and the editing
        // buttons are disabled.
        super.onRankMauBinh(data);
        issochi = true;
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
        btn_baoBinh.setDisabled(true);
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
    }

    /**
     * False until the first row result of a round arrives; resetMB clears it.
     */
    boolean isFinishMauBinh;

    /**
     * Handles one row result for one player. len is the row number being compared, 1 to 3, mapped
     * to cardMauBinh[2], [1] and [0] as in setLoaiBai; other len values leave postition at 0. The
     * first result of the round also hides the countdown, clears every seat's status and pauses
     * the countdown sound.
     */
    public void onRankMauBinh(byte len, String userName, byte typeName, long moneyAffter, int[] cardChi) {
        super.onRankMauBinh(len, userName, typeName, moneyAffter, cardChi);
        gr_time_mb.setVisible(false);
        btn_xeplai.setDisabled(true);
        ani_chi.setVisible(true);
        ani_chi.setDrawable(new TextureRegionDrawable(ResourceManager.shared().chiRegions[len - 1]));
        int postition = 0;
        switch (len) {
            case 1:
                postition = 2;
                break;
            case 2:
                postition = 1;
                break;
            case 3:
                postition = 0;
                break;

            default:
                break;
        }
        int playerPos = getPlayer(userName);
        if (!isFinishMauBinh)/* da hiện */ {
            isFinishMauBinh = true;
            gr_time_mb.setVisible(false);
            for (int i = 0; i < players.length; i++) {
                players[i].setXepXong(0);
            }

            BaseInfo.gI().media_countdown.pause();
        }

        // Opponents' rows are replaced with the revealed cards. Seat 0 is updated only when a
        // spectator is viewing it, since the logged-in player already holds the real cards.
        if (playerPos != 0) {
            players[getPlayer(userName)].cardMauBinh[postition].setArrCard(cardChi);
        } else {
            if (!players[0].getName().equals(BaseInfo.gI().mainInfo.nick)/* khong phai minh */) {
                players[getPlayer(userName)].cardMauBinh[postition].setArrCard(cardChi);
                setPosCardXepxong();
            }
        }
        // Applies the money, row number and type of this result to the seat.
        onSoChiMb(playerPos, len, moneyAffter, typeName);
    }

    @Override
    public void onFinalMauBinh(String userName) {
        super.onFinalMauBinh(userName);
        players[getPlayer(userName)].setXepXong(2);
        players[0].cardMauBinhTouch.setVisible(false);
        players[0].cardMauBinhfocus1.setVisible(false);
        players[0].cardMauBinhfocus2.setVisible(false);
        if (userName.equals(BaseInfo.gI().mainInfo.nick)) {
            for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.disabled);
            }
            for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.disabled);
            }
            for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.disabled);
            }
        }
    }

    @Override
    public void allCardFinish(String userName, int[] cardChi) {
        if (getPlayer(userName) != 0)
            if (cardChi.length > 0) {
                setCardHand(cardChi, getPlayer(userName), false, false , false);

            }
        if (getPlayer(userName) == 0)
            if (!BaseInfo.gI().mainInfo.nick.equals(userName))
            {
                setCardHand(cardChi, getPlayer(userName), false, false, false);

            }
    }

    /**
     * Puts seat 0's cards back at their arranging spots. Each row goes to its posChixep height;
     * row 0's three cards take posCardXep 0–2, row 1's five take 3–7 and row 2's five take 8–12.
     * The rows must hold at least 3, 5 and 5 cards for these loops. The rows and then the touch
     * and focus overlays are brought forward in that order, so the overlays draw above the cards.
     */
    void reSetTypeCard0() {
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();

        players[0].cardMauBinh[0].setY(players[0].posChixep[0].y);
        players[0].cardMauBinh[1].setY(players[0].posChixep[1].y);
        players[0].cardMauBinh[2].setY(players[0].posChixep[2].y);

        for (int i = 0; i < 3; i++) {
            players[0].cardMauBinh[0].getCardbyPos(i).setX(players[0].posCardXep[i].x);
        }
        for (int i = 0; i < 5; i++) {
            players[0].cardMauBinh[1].getCardbyPos(i).setX(players[0].posCardXep[i + 3].x);
        }
        for (int i = 0; i < 5; i++) {
            players[0].cardMauBinh[2].getCardbyPos(i).setX(players[0].posCardXep[i + 8].x);
        }
        players[0].cardMauBinh[0].setAllMo(false);
        players[0].cardMauBinh[1].setAllMo(false);
        players[0].cardMauBinh[2].setAllMo(false);
        players[0].cardMauBinh[0].toFront();
        players[0].cardMauBinh[1].toFront();
        players[0].cardMauBinh[2].toFront();
        players[0].cardMauBinhTouch.toFront();
        players[0].cardMauBinhfocus1.toFront();
        players[0].cardMauBinhfocus2.toFront();
    }

    @Override
    public void onWinMauBinh(String userName, byte type) {
        // Shows the instant-win type on that player's seat.
        super.onWinMauBinh(userName, type);
        players[getPlayer(userName)].setThangTrang(type);
    }

    /**
     * Hides the labels, timer, overlays and comparison image, sets seat 0's rows to
     * setAllMo(false), and resets the clock and isFinishMauBinh. It then restores seat 0's layout
     * before every seat's rows are emptied, because reSetTypeCard0 needs the cards to exist. Any
     * exception is printed and the remaining steps are skipped.
     */
    private void resetMB() {

        try {
            img_chi1.setVisible(false);
            img_chi2.setVisible(false);
            img_chi3.setVisible(false);
            img_lung.setVisible(false);
            players[0].cardMauBinhTouch.setVisible(false);
            players[0].cardMauBinhfocus1.setVisible(false);
            players[0].cardMauBinhfocus2.setVisible(false);
            players[0].cardMauBinh[2].setAllMo(false);
            players[0].cardMauBinh[1].setAllMo(false);
            players[0].cardMauBinh[0].setAllMo(false);

            gr_time_mb.setVisible(false);
            ani_chi.setVisible(false);
            isFinishMauBinh = false;
            groupTimerClock.setRun(0);

            reSetTypeCard0();
            for (int i = 0; i < players.length; i++) {
                players[i].cardMauBinh[0].removeAllCard();
                players[i].cardMauBinh[1].removeAllCard();
                players[i].cardMauBinh[2].removeAllCard();
                players[i].ani_thangtrang.setVisible(false);
                players[i].setXepXong(0);
            }
            btn_xeplai.setDisabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String sender, int leftTime, byte nTurn) {
        super.InfoCardPlayerInTbl(message, sender, leftTime, nTurn);
        int[] wait = new int[13];
        for (int i = 0; i < wait.length; i++)
            wait[i] = 52;
        try {

            for (int i = 0; i < nTurn; i++) {
                String userName = message.reader().readUTF();
                boolean isPlay = message.reader().readBoolean();
                players[getPlayer(userName)].setPlaying(true);
                if (isPlay){
                	players[getPlayer(userName)].setXepXong(1);
                }
                else
                	players[getPlayer(userName)].setXepXong(2);
                setCardHand(wait, getPlayer(userName), false, false, false);
            }

            if (leftTime > 0) {
                turntimeMB = leftTime;
                turntime = 0;
                timeReceiveTurnMB = System.currentTimeMillis();
                txt_timeMauBinh.setText("" + turntimeMB);
                gr_time_mb.setVisible(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfome(Message data) {
        super.onInfome(data);
        try {
            isStart = true;
            players[0].setPlaying(true);
            players[0].setX(positionPlayer[0].x);
            final boolean isNewGame = data.reader().readBoolean();
            byte lenCard = data.reader().readByte();
            final byte[] mCard = new byte[lenCard];
            data.reader().read(mCard, 0, lenCard);

            int[] array = new int[mCard.length];
            for (int i = 0; i < mCard.length; i++) {
                array[i] = mCard[i];
            }
            myCard = new int[13];
            myCard = array;


            // Posted to the render thread: stops running card animations on seat 0, resets their
            // scale and puts the cards back at their arranging spots.
            Gdx.app.postRunnable(new Runnable() {
                public void run() {

                    for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                        players[0].cardMauBinh[0].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[0].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                        players[0].cardMauBinh[1].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[1].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                        players[0].cardMauBinh[2].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[2].getCardbyPos(i).setScale(1);
                    }
                    reSetTypeCard0();

                }
            });
            btn_xong.setDisabled(false);
            // A hand still being arranged is dealt with the infome flag, so XẾP XONG, GỢI Ý and
            // BÁO BINH open. A hand already sent is shown as arranged, with only XẾP LẠI enabled.
            if (isNewGame) {
                players[0].setXepXong(1);
                setCardHand(array, 0, false, true, false);
                btn_xong.setDisabled(false);
                btn_baoBinh.setDisabled(false);
                btn_Goiy.setDisabled(false);
                btn_xeplai.setDisabled(true);

            } else {
                players[0].setXepXong(2);
                setCardHandInfomeXX(array);
                btn_xong.setDisabled(true);
                btn_baoBinh.setDisabled(true);
                btn_Goiy.setDisabled(true);
                btn_xeplai.setDisabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wall-clock milliseconds at which the turntimeMB seconds started counting; act derives the
     * seconds left from both.
     */
    long timeReceiveTurnMB;
    int turntimeMB;
    /**
     * True once the arrangement has been sent this round, by XẾP XONG or by the countdown; XẾP LẠI
     * and startTableOk clear it.
     */
    boolean isSendCard;

    @Override
    public void act(float delta) {
        super.act(delta);
        if (players[0].isPlaying() && gr_time_mb.isVisible()) {
            // Whole seconds left, by integer division. Example: turntimeMB 60 with 58700 ms
            // elapsed gives 60 - 58 = 2.
            final long time = turntimeMB - ((System.currentTimeMillis() - timeReceiveTurnMB) / 1000);
            /* excute count down */
            if (time < 10) {
                // Called on every frame once fewer than ten seconds remain.
                BaseInfo.gI().startCountDownAudio();
            }
            /* gui tu xep */
            if ((int) time == 2 && !isSendCard) {
                // With two seconds left, the current layout is sent once, unless XẾP XONG already
                // sent it. This path has no delay and no dealt-card check, and it redraws the rows
                // without labels.
                isSendCard = true;

                int[] j = new int[13];
                int[] chi1 = PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());

                int[] chi2 = PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue());
                int[] chi3 = PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue());
                for (int i = 0; i < chi1.length; i++) {
                    j[i] = chi1[i];
                }
                for (int i = 5; i < chi2.length + 5; i++) {
                    j[i] = chi2[i - 5];
                }
                for (int i = 10; i < chi3.length + 10; i++) {
                    j[i] = chi3[i - 10];
                }

                if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                    SendData.onFinalMauBinh(j);
                }
                btn_xong.setDisabled(true);
                btn_baoBinh.setDisabled(true);
                setPosCardXepxong();
            }

            // The label text is changed on the render thread through postRunnable, once per frame.
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    txt_timeMauBinh.setText("" + time);
                }
            });
            // At exactly zero the box hides, which also stops this block on later frames.
            if (time == 0) {
                gr_time_mb.setVisible(false);
                BaseInfo.gI().media_countdown.pause();
            }
        }
    }

    @Override
    public void onTimeAuToStart(byte time) {
        // Stores the seconds, marks the start as automatic and runs the centre clock with them.
        super.onTimeAuToStart(time);
        this.time = time;
        isAutoStart = true;
        groupTimerClock.setRun(time);

    }

    /**
     * Clears pending actions on one row of seat 0 and queues a one-shot action on it; only for row
     * 0 does that action set the buttons. isXepXong false enables XẾP XONG, GỢI Ý and BÁO BINH and
     * disables XẾP LẠI, and true does the opposite. After finish or during comparison, all four
     * are disabled.
     */
    private void moveXepxong(final int iCardFinal, final boolean isXepXong) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                players[0].cardMauBinh[iCardFinal].clearActions();
                players[0].cardMauBinh[iCardFinal].addAction(Actions.sequence(new Action() {

                    @Override
                    public boolean act(float delta) {
                        if (iCardFinal == 0) {
                            if (!finish) {
                                if (!issochi) {
                                    btn_xong.setDisabled(isXepXong);
                                    btn_Goiy.setDisabled(isXepXong);
                                    btn_xeplai.setDisabled(!isXepXong);
                                    btn_baoBinh.setDisabled(isXepXong);
                                } else {
                                    btn_xong.setDisabled(true);
                                    btn_xeplai.setDisabled(true);
                                    btn_Goiy.setDisabled(true);
                                    btn_baoBinh.setDisabled(true);
                                }
                            } else {
                                btn_baoBinh.setDisabled(true);
                                btn_xong.setDisabled(true);
                                btn_xeplai.setDisabled(true);
                                btn_Goiy.setDisabled(true);
                            }

                        }

                        return true;
                    }
                }));
            }
        });
    }

    @SuppressWarnings("unused")
    private void onMoveCard(final Card card, final int id, final float x, final float y) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();

                card.clearActions();
                card.addAction(Actions.moveTo(x, y, 0.2f));
            }
        });
    }

    /**
     * Hides the row labels and the warning and calls reAddAllCard on each of seat 0's rows; used
     * when the layout is final or belongs to another player.
     */
    private void setPosCardXepxong() {
        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();
    }

    /**
     * Shows one row result: the money change and flying money on the seat, the row number through
     * setPoschi and the hand type through setLoaiBai. For seat 0, typeName 0 to 8 picks a sound;
     * other values play none.
     */
    private void onSoChiMb(final int pos, byte soChi, long moneyAffter, int typeName) {
        players[pos].setMoneyMB(moneyAffter);
        btn_Goiy.setDisabled(true);
        addTweenFlyMoney(players[pos]);
        players[pos].setPoschi(soChi);
        if (pos == 0) {
            switch (typeName) {
                case 0:
                    BaseInfo.gI().to_mauthau();
                    break;
                case 1:
                    BaseInfo.gI().to_doi();
                    break;
                case 2:
                    BaseInfo.gI().to_thu();
                    break;
                case 3:
                    BaseInfo.gI().to_samco();
                    break;
                case 4:
                    BaseInfo.gI().to_sanh();
                    break;
                case 5:
                    BaseInfo.gI().to_thung();
                    break;
                case 6:
                    BaseInfo.gI().to_culu();
                    break;
                case 7:
                    BaseInfo.gI().to_tuquy();
                    break;
                case 8:
                    BaseInfo.gI().to_thungphasanh();
                    break;
                default:
                    break;
            }
        }
        // All three rows get setAllMo(true), then the row under comparison gets false. A row 1
        // result uses cardMauBinh[2], row 2 uses [1] and brings it forward, and row 3 uses [0].
        players[pos].setLoaiBai(typeName);
        players[pos].cardMauBinh[0].setAllMo(true);
        players[pos].cardMauBinh[1].setAllMo(true);
        players[pos].cardMauBinh[2].setAllMo(true);
        switch (soChi) {
            case 1:
                players[pos].cardMauBinh[2].setAllMo(false);
                break;
            case 2:
                players[pos].cardMauBinh[1].setAllMo(false);
                players[pos].cardMauBinh[1].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[0].toBack();
                players[pos].cardMauBinh[2].toBack();

                break;
            case 3:
                players[pos].cardMauBinh[0].setAllMo(false);
                players[pos].cardMauBinh[0].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[2].toBack();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[1].toBack();
                // After the last row and a 1.5 s delay, row 0 goes to the back and every row is
                // set to false again.
                Gdx.app.postRunnable(new Runnable() {

                    public void run() {
                        players[pos].cardMauBinh[0].addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                players[pos].cardMauBinh[0].toBack();
                                players[pos].cardMauBinh[0].setAllMo(false);
                                players[pos].cardMauBinh[1].setAllMo(false);
                                players[pos].cardMauBinh[2].setAllMo(false);
                            }
                        })));
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onCardXepMB(int[] cards) {
        // An arrangement sent by the server is applied only when seat 0 is the logged-in user.
        super.onCardXepMB(cards);
        if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            setCardHandInfomeXX(cards);
        }
    }

    /* infome auto xep lai */
    void setCardHandInfomeXX(final int[] cards) {
        // Shows an arrangement in one step, with the same index split as setCardHand. The one-shot
        // action fills the three rows, then run redraws them without labels.
        players[0].cardMauBinh[0].setArrCard(new int[0]);
        players[0].cardMauBinh[1].setArrCard(new int[0]);
        players[0].cardMauBinh[2].setArrCard(new int[0]);
        final int[] cardChi1 = {
                cards[0], cards[1], cards[2], cards[3], cards[4],};
        final int[] cardChi2 = {
                cards[5], cards[6], cards[7], cards[8], cards[9]};

        final int[] cardChi3 = {
                cards[10], cards[11], cards[12]};

        RunnableAction run = Actions.run(new Runnable() {
            public void run() {

                setPosCardXepxong();
            }
        });


        addAction(Actions.sequence(new Action() {

            @Override
            public boolean act(float delta) {
                players[0].cardMauBinh[2].setArrCard(cardChi1);
                players[0].cardMauBinh[1].setArrCard(cardChi2);

                players[0].cardMauBinh[0].setArrCard(cardChi3);

                return true;
            }
        },
                run
        ));
    }

    @Override
    public void openStage() {
        try {
            getRoot().clearActions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        addAction(Actions.alpha(1, 0.2f));
    }

    private void tuXepBai() {
    	// RTL.sort orders myCard first. myCard must be set: startTableOk and onInfome set it, and
    	// onFinishGame sets it to null.
    	setCardHandAuto(RTL.sort(myCard), 0, false, false, true);
        btn_xong.setDisabled(false);
        btn_baoBinh.setDisabled(false);
    }

    @Override
    public void onJoinTablePlaySuccess(Message data) {
        super.onJoinTablePlaySuccess(data);
        // Marks the session as being at this table type.
        BaseInfo.gI().isMauBinh = true;
    }

    @Override
    public void onUpdateMoneyTbl(Message data) {
        try {
            byte len = data.reader().readByte();
            for (int i = 0; i < len; i++) {
                String userName = data.reader().readUTF();
                long money = data.reader().readLong();
                long folowMoney = data.reader().readLong();
                boolean isKick = data.reader().readBoolean();
                int playerPos = getPlayer(userName);
                players[playerPos].setMoney(folowMoney);
                if (!isKick) {
                    if (playerPos == 0 && !BaseInfo.gI().isView) {
                        // The change shown is the account's money less the locally cached money.
                        // money then becomes the new cached value, so the next update is measured
                        // from it. Example: cached 1000 and money 1500 show +500.
                        long moneyChang = money - BaseInfo.gI().mainInfo.money;
                        players[playerPos].setMoneyMB(moneyChang);
                    }
                    addTweenFlyMoney(players[playerPos]);
                }
                if (playerPos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().mainInfo.money = money;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void setBaoBinh() {
	}

}
