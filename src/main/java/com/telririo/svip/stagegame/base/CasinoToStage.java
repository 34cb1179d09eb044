/*
 * Runs the betting side of a casino card table for the local seat (players[0]). It handles the
 * fold, check, call and raise buttons, the raise slider overlay, chip counts and the side pots.
 * Server callbacks such as onNickCuoc, onHaveNickTheo, onNickSkip and onFinishGame update seat
 * chips and the running total, then read the next turn's nick and pass it to setTurn. On each
 * turn, baseSetturn either sends a pre-selected choice at once or opens the buttons, using
 * getMaxChips and getmoneyTong for the call and raise limits. At round end, flyMoney gathers chips
 * into moneyTemp and splits them into moneyInPot side pots, and onInfoWinPlayer then pays winners
 * out one per second.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Chip;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.statics.Res;

import java.util.Vector;

public class CasinoToStage extends CasinoStage {
    protected Image bkgLabelTo;
    public static int luot;
    /**
     * Set while the raise overlay is built and cleared only inside hideThanhTo's posted runnable,
     * so btn_to cannot stack a second overlay on the first.
     */
    boolean isShowThanhTo;
    private MyButton btn_OK;
    protected boolean is_check_fold;
    protected boolean is_fold;
    /**
     * Reset to 0 when a hand starts and incremented once for each raise seen in onNickCuoc.
     */
    protected int first;
    protected Image img_waitting;
    private Label currentMoney;
    protected Image title2;
    byte time;
    public boolean isAutoStart;
    /**
     * Staging pot at the table centre: flyMoney adds every seat's round chips here, then moves
     * them level by level into moneyInPot.
     */
    public MoneyInPot moneyTemp;
    Image girl;
    /**
     * Side pots, filled in order from the index returned by getBeginMoneyInpot; addMoneyInPot
     * positions indices 0 to 4.
     */
    protected MoneyInPot[] moneyInPot;
    /**
     * Shared scratch value for the smallest allowed raise, recomputed by btn_to, getMaxMoney,
     * setMoneyTruot and showThanhTo before each use.
     */
    long minMoney;
    private Slider slider;
    protected MyButton btn_bo;
    protected MyButton btn_xem;
    protected MyButton btn_theo;
    protected MyButton btn_to;
    protected Image imgTo;
    protected Label txt_moneyCuoc;
    protected Label lblThanhto;
    protected Label tienTo;
    /**
     * Index into the Res text arrays, and it also picks between paired action codes (for example 5
     * or 6 on a skip); addButton sets it to 1.
     */
    protected int lanuage;
    /**
     * Chip widget drawn over the top edge of btn_theo; several methods reset it to 0 whenever the
     * call button has no amount to show.
     */
    protected Chip chip_follow;

    public MyButton btn_ruttien;
    protected boolean started;
    protected boolean is_check;
    protected boolean is_call;
    protected boolean is_callany;
    /**
     * Call amount from the previous setMoneyCuoc run; setMoneyCuoc compares against it to drop a
     * pre-selected call when the amount to match changes.
     */
    protected long moneyCuoc = 0;
    public GroupTimerClock groupTimerClockCa = new GroupTimerClock();;
    /**
     * Centres the countdown clock at (480, 270), stopped with run 0, before any hand starts;
     * onTimeAuToStart later gives it a time.
     */
    public CasinoToStage(final MainScreen screen) {
        super(screen);

        groupTimerClockCa.setRun(0);
        groupTimerClockCa.setPosition(480 - groupTimerClockCa.getWidth() / 2, 270 - groupTimerClockCa.getHeight() / 2);
        addActor(groupTimerClockCa);
        groupTimerClockCa.setText("Xin Chờ !");
        // btn_help is added again and raised after the clock, so the clock never covers it.
        addActor(btn_help);
        btn_help.toFront();
        // Moves the chat button onto the exit button's x at height 50; addButton uses this
        // position to place btn_ruttien to its right.
        btnChat.setPosition(btnExit.getX(),50);
    }
    @Override
    public void addButton() {
        super.addButton();
        lanuage = 1;
        is_fold = false;
        is_check_fold = false;
        is_check = false;
        is_call = false;
        is_callany = false;

        btn_bo = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                SendData.onSendSkipTurn();
            }
        };
        btn_bo.setVisible(true);

        // Check uses the same follow request as call; when nothing is owed, that request acts as a
        // check.
        btn_xem = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                SendData.onAccepFollow();
            }
        };
        btn_xem.setVisible(true);

        btn_theo = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                SendData.onAccepFollow();
            }
        };
        btn_theo.setVisible(true);

        btn_to = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Opens the raise overlay only once. minMoney becomes the smaller of getmoneyTong
                // and moneyMinTo, with a floor of 0, and it can never exceed getmoneyTong.
                if (!isShowThanhTo) {
                    isShowThanhTo = true;
                    minMoney = getmoneyTong();
                    if (minMoney > BaseInfo.gI().moneyMinTo) {
                        minMoney = BaseInfo.gI().moneyMinTo;
                    }
                    if (minMoney < 0) {
                        minMoney = 0;
                    }
                    if (minMoney > getmoneyTong()) {
                        minMoney = getmoneyTong();
                    }
                    // setMoneyTruot posts its label write, so it runs on the next frame, after
                    // showThanhTo below has created currentMoney.
                    setMoneyTruot(minMoney);

                    // Slider bounds are totals that include the amount still needed to call,
                    // getMaxChips minus own chips. For example, a minimum of 200, a cap of 800 and
                    // 150 to call give 350 to 950.
                    showThanhTo(minMoney + getMaxChips() - players[0].getMoneyChip(), getmoneyTong() + getMaxChips() - players[0].getMoneyChip());
                }
            }
        };
        btn_to.setVisible(true);

        // Withdraw button: if checkHettien reports too little, a confirm dialog appears and an OK
        // opens the top-up dialog. Otherwise dialogRutTien opens with the table's min and max and
        // the current moneyCuoc.
        btn_ruttien = new MyButton("Rút Xu", "btn_chuyenxu", "btn_chuyenxu_disable", 14) {
            @Override
            public void precessClicked() {
                if (BaseInfo.gI().checkHettien()) {
                    // hien thi ko cho ruttien neu ko du tien cho ban
                    screen.dialogConfirm.onShow("Không đủ xu để rút, bạn có muốn nạp thêm?", "",
                            new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    // Res.onClickOk is read when the confirm dialog closes, so
                                    // only a confirming choice leads on to the top-up tab.
                                    if (Res.onClickOk)
                                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                                }
                            });
                    screen.dialogRutTien.setZIndex(1000);
                } else {
                    if (players[0].getFolowMoney() < BaseInfo.gI().currentMinMoney) {
                        screen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1, moneyCuoc);
                    } else {
                        screen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1, moneyCuoc);
                    }
                }
            }
        };

        // Starts empty at 0.8 scale; setMoneyCuoc and baseSetturn fill it with the call amount.
        chip_follow = new Chip();
        chip_follow.setScale(0.8f);
        chip_follow.setMoneyChip(0);

        // set vi tri
        btn_ruttien.setPosition(btnChat.getX(Align.right)+25, 15);
        // btn_bo sits 5 px from the right edge, shifted by BaseInfo.screenX. btn_to goes 5 px
        // above it, btn_theo 10 px to its left, and btn_xem above btn_theo.
        btn_bo.setPosition(960 - btn_bo.getWidth() - 5 + BaseInfo.screenX, 5);
        btn_to.setPosition(btn_bo.getX(), btn_bo.getY(Align.top) + 5);
        btn_theo.setPosition(btn_bo.getX() - btn_theo.getWidth() - 10, btn_bo.getY());
        btn_xem.setPosition(btn_theo.getX(), btn_theo.getY(Align.top) + 5);
        chip_follow.setPosition(btn_theo.getX() + 20, btn_theo.getY() + btn_theo.getHeight() - 10);

        addActor(btn_bo);
        addActor(btn_xem);
        addActor(btn_theo);
        addActor(btn_to);
        addActor(btn_ruttien);

        // Starts in the idle layout: action buttons hidden, withdraw shown to seated players,
        // flags cleared.
        showAllButton(true, false, false);
        addMoneyInPot();
    }
    /**
     * Clears every pre-selected choice without touching button state, the same as showAllButton
     * with strFollow false.
     */
    void resetButton(){
        is_fold = false;
        is_check_fold = false;
        is_check = false;
        is_call = false;
        is_callany = false;
    }

    /**
     * Creates the pot widgets, placed by the concrete stage type: PokerStage5 uses a wide 2×2 grid
     * plus a centre pot, LiengStage5 and others use tighter rows near the table centre.
     */
    public void addMoneyInPot() {

        for (int i = 0; i < moneyInPot.length; i++) {
            moneyInPot[i] = new MoneyInPot();
            moneyInPot[i].setScale(1.0f);
        }
        // Placement writes index 4. If the array has fewer entries, the catch ends placement there
        // and leaves later pots where they were.
        try{
            if(this instanceof PokerStage5){
                moneyInPot[0].setPosition(280, 285);
                moneyInPot[1].setPosition(500, 285);
                moneyInPot[2].setPosition(280, 165);
                moneyInPot[3].setPosition(640, 165);

                moneyInPot[4].setPosition(450, 165);
            }else if(this instanceof LiengStage5) {

                moneyInPot[4].setPosition(380, 264);
                moneyInPot[3].setPosition(550, 264);
                moneyInPot[2].setPosition(380, 237);
                moneyInPot[1].setPosition(550, 237);

                moneyInPot[0].setPosition(480, 217);
            }else{
                moneyInPot[4].setPosition(300, 264);
                moneyInPot[3].setPosition(550, 264);
                moneyInPot[2].setPosition(300, 237);
                moneyInPot[1].setPosition(550, 237);
                moneyInPot[0].setPosition(420, 237);
            }

        }catch(Exception e){}

        // Only moneyTemp is added as an actor here; it sits at the table centre so seat chips can
        // fly to it.
        moneyTemp = new MoneyInPot();
        moneyTemp.setPosition(469.44f, 270);
        addActor(moneyTemp);
        moneyTemp.resetData();

        if (moneyInPot != null) {
            for (int i = 0; i < moneyInPot.length; i++) {
                moneyInPot[i].resetData();
            }
        }
        // Refreshes the call state from current seat chips; the argument does not affect the
        // result.
        setMoneyCuoc(0);
    }

    /**
     * Works out what seat 0 must add to match the highest bet and updates the check and call
     * state. Any exception, such as a seat being absent, drops the update quietly and leaves
     * moneyCuoc unchanged.
     */
    protected void setMoneyCuoc(final long money) {
        try {
            // Call amount is the highest bet on the table minus own chips this round. For example,
            // a top bet of 300 with 100 already in gives 200.
            final long moneycuoc1 = getMaxChips() - players[0].getMoneyChip();
            // Nothing to call: the call amount label is hidden and a pre-selected call is dropped,
            // since there is nothing to match.
            if (moneycuoc1 == 0) {
                txt_moneyCuoc.setVisible(false);
                is_call=false;
            } else {
                // The label and chip use the smaller of the call amount and the player's stack,
                // because a short stack can only put in what it has.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (moneycuoc1 > players[0].getFolowMoney()) {
                            btn_theo.setText(Res.TXT_CALL[lanuage] +" "+ BaseInfo.formatMoney(players[0].getFolowMoney()));
                            chip_follow.setMoneyChip(players[0].getFolowMoney());
                        } else {
                            btn_theo.setText(Res.TXT_CALL[lanuage] +" "+ BaseInfo.formatMoney(moneycuoc1));
                            chip_follow.setMoneyChip(moneycuoc1);
                        }

                        if (!btn_theo.isVisible()) {
                            chip_follow.setMoneyChip(0);
                        }
                        btn_theo.setText(Res.TXT_CALL[lanuage]);
                    }
                });

                // Facing a bet rules out check, so the check flag is cleared and btn_xem is
                // disabled at once.
                is_check = false;
                btn_xem.setDisabled(true);
                // A pre-selected call stays only while the amount is unchanged. For example, a
                // call chosen at 200 is dropped if a raise makes it 500.
                if(moneyCuoc != moneycuoc1) is_call=false;
            }

            // An empty stack (all in) leaves no action to take, so every button is disabled.
            if (players[0].getFolowMoney() == 0) {
                enableAllButton(false);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        btn_theo.setText(Res.TXT_CALL[lanuage]);
                        chip_follow.setMoneyChip(0);
                    }
                });
            }

            // Stored last so the comparison on the call line above uses the previous round's
            // value.
            moneyCuoc = moneycuoc1;
        }catch (Exception e){

        }
    }

    /**
     * Closes any open raise overlay as soon as the turn passes to another nick.
     */
    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        if (!nick.equals(BaseInfo.gI().mainInfo.nick)) {
            hideThanhTo();
        }
    }

    /**
     * Clears master marks, hand-type sprites and win markers left from before the join, and blanks
     * masterID, so no seat shows as master on this table.
     */
    @Override
    public void onJoinTableSuccess(String nick) {
        super.onJoinTableSuccess(nick);
        for (int i = 0; i < nUsers; i++) {
            players[i].setMaster(false);
            if (players[i].sp_typeCard != null)
                players[i].sp_typeCard.setVisible(false);
            if (players[i].img_Xoay != null)
                players[i].img_Xoay.setVisible(false);
        }
        masterID = "";
    }

    /**
     * Marks a seat that folded. It plays action 5 or 6 depending on lanuage, ends its turn, sets
     * rank 4, dims its cards and takes it out of play, then moves the turn on.
     */
    @Override
    public void onNickSkip(String nick, Message message) {
        super.onNickSkip(nick, message);
        if (lanuage == 1) {
            players[getPlayer(nick)].setAction(5);
        } else {
            players[getPlayer(nick)].setAction(6);
        }

        players[getPlayer(nick)].setTurn(false, 0);
        players[getPlayer(nick)].setRank(4);
        players[getPlayer(nick)].cardHand.setAllMo(true);
        players[getPlayer(nick)].setPlaying(false);
        // Own fold from a seated player locks the table buttons; viewers have none to lock.
        if (getPlayer(nick) == 0 && !BaseInfo.gI().isView) disableAllBtnTable();
        try{
            // Next turn's nick follows in the message; if it is missing, the read throws, the
            // catch swallows it and the turn display stays as it was.
            String nickTurn = message.reader().readUTF();
            setTurn(nickTurn, message);
        }catch (Exception e){

        }
        addActionClicked(chip_tong);
    }

    /**
     * Reads the result list, ends the hand for every seat and clears the running total. The total
     * and chip graphics are reset after the try, so they clear even if parsing fails.
     */
    @Override
    public void onFinishGame(Message message) {
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;

            // Each winner entry is a UTF nick, a byte and a long, read in that order. The list is
            // rebuilt from empty with ordinals "1. ", "2. " and so on.
            byte numWin = message.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < numWin; i++) {
                String nick = message.reader().readUTF();
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                byte index = message.reader().readByte();
                long folowMoney = message.reader().readLong();

                // The flag marks the local player's own entry, but only when seated rather than
                // viewing.
                if (getPlayer(nick) == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, folowMoney, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, folowMoney, false));
                }
                // Only the first playing seat with that name is set not ready.
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setReady(false);
                        break;
                    }
                }

            }

            // Action state goes back to idle: no nick to fire, buttons locked, raise overlay
            // closed and every turn timer off.
            nickFire = "";
            disableAllBtnTable();
            hideThanhTo();
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    players[i].setPlaying(false);
                }
                players[i].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Total pot display goes back to 0 with both chip images hidden.
        tongMoney = 0;
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.setMoneyChip(tongMoney);
    }



    /**
     * Any lock of the table buttons also returns the betting buttons to the idle layout.
     */
    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        showAllButton(true, false, false);
    }

    /**
     * Disabling also empties the call chip, so no stale amount stays under a locked button.
     */
    protected void enableAllButton(boolean enable) {
        if (enable) {
            btn_theo.setDisabled(false);
            btn_xem.setDisabled(false);
            btn_to.setDisabled(false);
            btn_bo.setDisabled(false);
        } else {
            btn_bo.setDisabled(true);
            btn_xem.setDisabled(true);
            btn_theo.setDisabled(true);
            btn_to.setDisabled(true);
            chip_follow.setMoneyChip(0);
        }
    }


    /**
     * strPass picks the label set: when true for a seated player, btn_to reads TXT_CALL_ANY and is
     * disabled, otherwise it reads TXT_RAISE and is enabled. strFollow false clears all
     * pre-selected choices. btn decides whether the action buttons or the withdraw button are
     * shown.
     */
    protected void  showAllButton(final boolean strPass, final boolean strFollow, final boolean btn) {
        enableAllButton(true);

        // Labels are set on the next frame through postRunnable, while enabled state changes at
        // once, so a button can briefly show its old text.
        if (strPass && !BaseInfo.gI().isView) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    btn_bo.setText(Res.TXT_FOLD[lanuage]);
                    btn_xem.setText(Res.TXT_CHECK[lanuage]);
                    btn_theo.setText(Res.TXT_CALL[lanuage]);
                    btn_to.setText(Res.TXT_CALL_ANY[lanuage]);

                    chip_follow.setMoneyChip(0);
                }
            });
            btn_to.setDisabled(true);
        } else {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    btn_bo.setText(Res.TXT_FOLD[lanuage]);
                    btn_xem.setText(Res.TXT_CHECK[lanuage]);
                    btn_theo.setText(Res.TXT_CALL[lanuage]);
                    btn_to.setText(Res.TXT_RAISE[lanuage]);

                    chip_follow.setMoneyChip(0);
                }
            });
            btn_to.setDisabled(false);
        }

        if (!strFollow) {
            is_fold = false;
            is_check_fold = false;
            is_check = false;
            is_call = false;
            is_callany = false;

        }
        chip_follow.setMoneyChip(0);
        // Action buttons appear only for a seated player. When they are hidden, withdraw is shown
        // to seated players and hidden from viewers.
        if (btn && !BaseInfo.gI().isView) {
            btn_bo.setVisible(true);
            btn_xem.setVisible(true);
            btn_theo.setVisible(true);
            btn_to.setVisible(true);
            btn_ruttien.setVisible(false);
        } else {
            btn_bo.setVisible(false);
            btn_xem.setVisible(false);
            btn_theo.setVisible(false);
            chip_follow.setMoneyChip(0);
            btn_to.setVisible(false);
            if (!BaseInfo.gI().isView) {
                btn_ruttien.setVisible(true);
            } else {
                btn_ruttien.setVisible(false);
            }
        }
    }

    /**
     * Same clamping as setMoneyTruot, but it returns the raise as a total including the call. For
     * example, an input of 237 with a minimum of 200 and a cap of 500 rounds to 240, and 150 to
     * call returns 390.
     */
    protected long getMaxMoney(long money) {
        minMoney = getmoneyTong();
        if (minMoney > BaseInfo.gI().moneyMinTo) {
            minMoney = BaseInfo.gI().moneyMinTo;
        }
        if (minMoney < 0) {
            minMoney = 0;
        }
        if (money < minMoney)
            money = minMoney;
        // Rounds up to the next multiple of 10. A value of 237 becomes 240, while 240 stays 240.
        long du = money % 10;
        if (du != 0) {
            money -= du;
            money += 10;
        }
        if (money > getmoneyTong())
            money = getmoneyTong();
        return money + getMaxChips() - players[0].getMoneyChip();
    }

    /**
     * Clamps a raise amount, stores it in BaseInfo.gI().moneyto for the OK button to send, and
     * shows the total with the call added. minMoney is the smaller of getmoneyTong and moneyMinTo,
     * never below 0.
     */
    protected void setMoneyTruot(long money) {
        minMoney = getmoneyTong();
        if (minMoney > BaseInfo.gI().moneyMinTo) {
            minMoney = BaseInfo.gI().moneyMinTo;
        }
        if (minMoney < 0) {
            minMoney = 0;
        }
        if (money < minMoney)
            money = minMoney;
        // Rounding runs before the cap, so the result can end off a multiple of 10. With a cap of
        // 495, an input of 493 rounds to 500 and is then capped to 495.
        long du = money % 10;
        if (du != 0) {
            money -= du;
            money += 10;
        }
        if (money > getmoneyTong())
            money = getmoneyTong();
        try {
            BaseInfo.gI().moneyto = money;
            System.out.println("money 1: " + BaseInfo.gI().moneyto);
            System.out.println("max chip: " + getMaxChips());
            System.out.println("pl moneyc: " + players[0].getMoneyChip());

            // Label shows the raise plus the amount still owed, for example 240 + (300 − 150) =
            // 390.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    currentMoney.setText(BaseInfo.formatMoney(BaseInfo.gI().moneyto + getMaxChips() - players[0].getMoneyChip()));
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Called with the amount seat 0 must add this turn, which shadows the field of the same name.
     * A pre-selected choice is sent straight away; otherwise the buttons open in one of three
     * layouts: no bet to match, a call below the stack, or a call at or above the stack.
     */
    protected void baseSetturn(final long moneyCuoc) {
        // Runs first, so its flag clearing applies before the flags below are tested. For example,
        // a changed call amount drops is_call.
        setMoneyCuoc(moneyCuoc);
        if (moneyCuoc <= 0) {
            // The fold flag is checked only when no follow was sent, so only one action is sent.
            if (is_check_fold || is_check || is_callany || is_call) {
                SendData.onAccepFollow();
                showAllButton(true, false, true);
            } else if (is_fold) {
                SendData.onSendSkipTurn();
                showAllButton(true, false, true);
            } else {
                showAllButton(false, false, true);
                btn_theo.setDisabled(true);
                screen.pokerStage5.pokerSuggest.setTextSuggest("Xem Hoặc Tố Hơn");
            }
        } else if (moneyCuoc < players[0].getFolowMoney() && !(BaseInfo.gI().isView)) {
            // Here the call is smaller than the stack, so fold and check-or-fold both send a skip.
            // A stack of 1000 facing 200 lands here.
            if (is_check_fold || is_fold) {
                SendData.onSendSkipTurn();
                showAllButton(true, false, true);
                }else if(is_callany || is_call) {
                    SendData.onAccepFollow();
                    showAllButton(true, false, true);
                }else {
                // Manual layout: raise allowed, check locked, and the call label and chip show the
                // exact amount.
                showAllButton(false, false, true);
                btn_xem.setDisabled(true);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        btn_xem.setDisabled(true);
                        btn_theo.setText(Res.TXT_CALL[lanuage] + " " + BaseInfo.formatMoney(moneyCuoc));
                        chip_follow.setMoneyChip(moneyCuoc);
                        screen.pokerStage5.pokerSuggest.setTextSuggest("Tố Hơn Hoặc Theo " + BaseInfo.formatMoney(moneyCuoc));
                    }
                });
            }
        } else {
            // Call amount is at or above the stack, or a viewer is watching. For example, 1500
            // owed against 1000 left lands here, and calling means going all in.
            if (is_check_fold || is_fold) {
                SendData.onSendSkipTurn();
                showAllButton(true, false, true);
                }else if(is_callany || is_call) {
                    SendData.onAccepFollow();
                    showAllButton(true, false, true);
                } else {
                // Only the all-in call and fold stay usable; check and raise are disabled at once
                // and again in the posted runnable.
                showAllButton(false, false, true);
                btn_xem.setDisabled(true);
                btn_to.setDisabled(true);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        btn_theo.setText(Res.TXT_ALLIN[lanuage]);
                        btn_xem.setDisabled(true);
                        btn_to.setDisabled(true);
                        chip_follow.setMoneyChip(0);
                        screen.pokerStage5.pokerSuggest.setTextSuggest("Tất tay đi nào!");
                    }
                });
            }
        }
        // When getmoneyTong is 0 there is no room above the call, so raise is locked in every
        // branch.
        if (getmoneyTong() == 0) {
            btn_to.setDisabled(true);
        }
    }

    /**
     * Auto start countdown: locks the table into the idle layout and starts the centre clock with
     * the given seconds.
     */
    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        isAutoStart = true;
        disableAllBtnTable();
        showAllButton(true, false, false);
        this.time = (byte)time;
        groupTimerClockCa.setRun(this.time);
    }

    /**
     * Highest chip count any seat has put in this round, taken over all players entries, or 0 when
     * none is positive.
     */
    protected long getMaxChips() {
        long max = 0;
        for (int i = 0; i < players.length; i++) {
            if (players[i].getMoneyChip() > max) {
                max = players[i].getMoneyChip();
            }
        }
        return max;
    }

    /**
     * Shows one winner and pays their share of each pot they are in. All seats are first dimmed
     * and reset, then only the winner's cards are lit and win or lose audio plays for a seated
     * local player.
     */
    protected void infoWinPlayer(InfoWinTo infoWinTo, Vector<InfoWinTo> infoWin2) {
        int i;
        for (i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(true);
            players[i].img_Xoay.setVisible(false);
            try {
                players[i].cardHand3Cay.setAllMo(true);
            } catch (Exception e) {
            }
            players[i].cardHand.reAddAllCard();
        }
        // Seat found by the winner's name; the marker and audio apply only to a seat with a
        // non-empty name.
        i = getPlayer(infoWinTo.name);
        if (players[i].getName().length() > 0) {
            players[i].img_Xoay.setVisible(true);
            if(i == 0 && !BaseInfo.gI().isView){
                BaseInfo.gI().startWinAudio();
            }
            // Seat 0's marker is hidden unless seat 0 is the winner, so this plays the losing
            // sound when someone else wins.
            if(!players[0].img_Xoay.isVisible() && !BaseInfo.gI().isView) BaseInfo.gI().startLostAudio();
        }
        players[i].cardHand.setAllMo(false);
        try {
            players[i].cardHand3Cay.setAllMo(false);
        } catch (Exception e) {
        }

        int rank = infoWinTo.rank;
        // For each pot holding money, count the entries in BaseInfo.gI().infoWinTo that are in
        // that pot and share this winner's rank. The pot is split evenly by that count. For
        // example, 900 with two tied winners gives 450.
        if (infoWinTo.money > 0) {
            for (int j = 0; j < moneyInPot.length; j++) {
                if (moneyInPot[j].moneyInPot != 0) {
                    int count = 0;
                    for (int n = 0; n < BaseInfo.gI().infoWinTo.size(); n++) {
                        if (moneyInPot[j].checkExist(BaseInfo.gI().infoWinTo.get(n).name)) {
                            if (BaseInfo.gI().infoWinTo.get(n).rank == rank) {
                                count++;
                            }
                        }
                    }
                    if (count != 0) {
                        long money = moneyInPot[j].moneyInPot / count;
                        // Pays one share per pot per call to this winner's seat; the break stops
                        // after the first matching entry, so each tied winner collects on their
                        // own call.
                        for (int k = 0; k < BaseInfo.gI().infoWinTo.size(); k++) {
                            if (moneyInPot[j].checkExist(BaseInfo.gI().infoWinTo.get(k).name)) {
                                if (BaseInfo.gI().infoWinTo.get(k).rank == rank) {
                                    moneyInPot[j].chiaChipToPlayer(money, players[i], this);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The winner's entry gets rank −1 so it no longer counts as a tied sharer when later
        // entries are paid.
        for (i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
            if (infoWinTo == BaseInfo.gI().infoWinTo.get(i)) {
                BaseInfo.gI().infoWinTo.get(i).rank = -1;
                break;
            }
        }
    }

    /**
     * Stores the winner list, hides seat chips and gathers the round's bets into pots. It then
     * queues one reveal per winner, each one second after the previous, and does nothing more if
     * the list is empty.
     */
    @Override
    public void onInfoWinPlayer(final Vector<InfoWinTo> infoWin, final Vector<InfoWinTo> infoWin2) {
        BaseInfo.gI().infoWinTo = infoWin;
        for (int i = 0; i < players.length; i++) {
           players[i].chip.setVisible(false);
        }
        flyMoney();
        currentTime = System.currentTimeMillis();
        if (infoWin.size() == 0) {
            return;
        }
        Action[] action = new Action[infoWin.size()];
        for (int i = infoWin.size() - 1; i >= 0; i--) {
            final int index = i;
            // Each step is a 1 s delay followed by infoWinPlayer, so three winners are shown at 1
            // s, 2 s and 3 s, in list order.
            action[i] = Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                    infoWinPlayer(infoWin.get(index), infoWin2);
                }
            }));
        }
        addAction(Actions.sequence(action));
    }

    /**
     * Moves every seat's round chips into moneyTemp, marking folded seats as skipped, then splits
     * the total into side pots starting at getBeginMoneyInpot. It also resets the minimum raise to
     * twice the bet for the next round.
     */
    @Override
    protected void flyMoney() {
        BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
        int i;
        int potIndex = getBeginMoneyInpot();
        for (i = 0; i < nUsers; i++) {
            // Seats still playing add their chips unskipped, and seats out of play with chips add
            // them as skipped; seats with no chips add nothing.
            if (players[i].isPlaying()) {
                if (players[i].getMoneyChip() > 0) {
                    moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), false);
                    players[i].flyMoney();
                }
            } else if (!players[i].isPlaying() && players[i].getMoneyChip() > 0) {
                moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), true);
                players[i].flyMoney();
            }
        }
        // The round's chips are in the pots now: the seats' chips go, once their flight (posted
        // above, reading them) has started, so the next round counts from nothing.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (ABSUser player : players) {
                    player.setMoneyChip(0);
                }
            }
        });
        moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
        moneyTemp.clearChipsPlayer();
        long min;
        // split the collected chips into side pots, one per level of the smallest stake still in play
        while (!moneyTemp.chipsPlayer.isEmpty()) {
            // Each pass takes min from minIsPlaying and takes min from each entry, or a skipped
            // entry's whole amount if smaller. For example, stakes of 100 and 300 from seats in
            // play plus 50 from a folded seat give 100 + 100 + 50 = 250 for this pot.
            min = moneyTemp.minIsPlaying();
            long numminChip = 0;
            for (i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
                if (moneyTemp.chipsPlayer.get(i).isSkip) {
                    numminChip += min > moneyTemp.chipsPlayer.get(i).money ? moneyTemp.chipsPlayer.get(i).money : min;
                }else {
                    numminChip += min;
                }
            }

            // The total is moved to the current pot, each contributor is recorded there with their
            // part, and the part is subtracted from their entry in moneyTemp.
            moneyTemp.chiaChipToChip(numminChip, moneyInPot[potIndex], this);
            for (i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
                if (moneyTemp.chipsPlayer.get(i).isSkip) {
                    long money = min > moneyTemp.chipsPlayer.get(i).money ? moneyTemp.chipsPlayer.get(i).money : min;
                    moneyInPot[potIndex].addChip2(money, moneyTemp.chipsPlayer.get(i).name, false);
                    moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, money);
                } else {
                    moneyInPot[potIndex].addChip2(min, moneyTemp.chipsPlayer.get(i).name, false);
                    moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, min);
                }
            }
            moneyTemp.clearChipsPlayer();
            // The next pass fills the next pot, so a pot index past the array length throws
            // ArrayIndexOutOfBoundsException.
            potIndex++;
        }
    }
    /**
     * Largest raise seat 0 can make: the smaller of its own stack left after calling and the
     * largest left after calling among other playing seats, never below 0. For example, 850 own
     * and 500 at most for others gives 500. For a viewer, the own part stays 0, so the result is
     * 0.
     */
    protected long getmoneyTong() {
        long money = 0;
        long money2 = 0;
        if (!BaseInfo.gI().isView) {
            // Left after calling is folowMoney minus the gap to the highest bet. For example, 1000
            // − (300 − 100) = 800.
            money = players[0].getFolowMoney() - getMaxChips() + players[0].getMoneyChip();
            for (int i = 1; i < players.length; i++) {
                if (players[i].isPlaying() && players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip() >= money2) {
                    money2 = players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip();
                }
            }
        }else {
            for (int i = 1; i < players.length; i++) {
                if (players[i].isPlaying() && players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip() >= money2) {
                    money2 = players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip();
                }
            }
        }

        if (money2 < money) {
            money = money2;
        }
        if (money < 0) {
            money = 0;
        }
        return money;
    }
    /**
     * Picks the pot to start adding to: 0 if the first pot is empty, otherwise the last non-empty
     * one. For example, pots holding 500, 300, 0, 0, 0 give index 1.
     */
    public int getBeginMoneyInpot() {
        int i;
        int potIndex = 0;
        for (i = 0; i < moneyInPot.length; i++) {
            if (i == 0 && moneyInPot[i].moneyInPot == 0) {
                potIndex = 0;
                break;
            }
            if (moneyInPot[i].moneyInPot == 0) {
                potIndex = i - 1;
                break;
            }
            if (i == moneyInPot.length - 1 && moneyInPot[i].moneyInPot != 0) {
                potIndex = i;
                break;
            }
        }

        // If any playing seat with no chips this round is already listed in that pot, the result
        // is the next index, so new chips go to a fresh pot.
        boolean isExist = false;
        for (i = 0; i < nUsers; i++) {
            if (players[i].isPlaying() && players[i].getMoneyChip() == 0) {
                for (int j = 0; j < moneyInPot[potIndex].chipsPlayer.size(); j++) {
                    if (players[i].getName().equals(moneyInPot[potIndex].chipsPlayer.get(j).name)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }

        if (isExist) {
            return potIndex + 1;
        } else {
            return potIndex;
        }
    }

    /**
     * Builds the raise overlay: a dimmed full-screen backdrop, a 540×350 panel centred at (480,
     * 270), a title, the amount label, a slider from min to max with step 0.9, and an OK button.
     */
    public void showThanhTo(float min, float max) {
        img_waitting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        img_waitting.setSize(1060, 640);
        img_waitting.setColor(img_waitting.getColor().r, img_waitting.getColor().g, img_waitting.getColor().b, 0.9f);
        // Tapping the backdrop outside the panel closes the overlay without sending anything.
        img_waitting.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hideThanhTo();
            }
        });
        addActor(img_waitting);
        img_waitting.setPosition(480 - img_waitting.getWidth() / 2, 270 - img_waitting.getHeight() / 2);

        imgTo = new Image(ResourceManager.shared().bkg_noti);
        imgTo.setWidth(540);
        imgTo.setHeight(350);
        imgTo.setPosition(480 - imgTo.getWidth() / 2, 270 - imgTo.getHeight() / 2);
        addActor(imgTo);

        bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
        bkgLabelTo.setSize(200, 50);
        bkgLabelTo.setPosition(imgTo.getX()+imgTo.getWidth()/2-bkgLabelTo.getWidth()/2,imgTo.getY()+imgTo.getHeight()/2);
        addActor(bkgLabelTo);


        lblThanhto = new Label("Tố Tăng Xu Cược", FontManager.getInstance().lblFont_Dialog_Title());
        lblThanhto.setTouchable(Touchable.disabled);
        lblThanhto.setFontScale(0.7f, 1f);
        lblThanhto.setColor(Color.WHITE);
        lblThanhto.setWidth(imgTo.getWidth());
        lblThanhto.setAlignment(Align.center);
        lblThanhto.setPosition(imgTo.getX(Align.center) - lblThanhto.getWidth() / 2 - 5,
                imgTo.getY(Align.top) - 40);
        addActor(lblThanhto);

        currentMoney = new Label(BaseInfo.formatMoney((long) min), FontManager.getInstance().lblFont_Dialog_Content());
        currentMoney.setSize(200, 60);
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(imgTo.getX() + imgTo.getWidth() / 2 - currentMoney.getWidth() / 2, imgTo.getY() + imgTo.getHeight() / 2);
        addActor(currentMoney);

        slider = new Slider(min, max, 0.9f, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
        slider.setWidth(350);
        slider.setHeight(110);
        slider.setPosition(imgTo.getX() + imgTo.getWidth() / 2 - slider.getWidth() / 2, currentMoney.getY() - slider.getHeight() + 20);
        // Every slider move feeds the value through setMoneyTruot, which clamps and rounds it,
        // stores it for OK and refreshes currentMoney.
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                setMoneyTruot((long) slider.getValue());
            }
        });
        addActor(slider);

        // Seeds the stored raise and label with the minimum, so OK without moving the slider sends
        // that amount.
        minMoney = getmoneyTong();
        if (minMoney > BaseInfo.gI().moneyMinTo) {
            minMoney = BaseInfo.gI().moneyMinTo;
        }
        setMoneyTruot(minMoney);

        btn_OK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Sends the clamped raise stored by setMoneyTruot, switches to the pass layout and
                // closes the overlay.
                SendData.onCuocXT(-99, BaseInfo.gI().moneyto);
                showAllButton(true, false, true);
                hideThanhTo();
            }
        };
        btn_OK.setPosition(imgTo.getX() + imgTo.getWidth() / 2 - btn_OK.getWidth() / 2, imgTo.getY() + 35);
        addActor(btn_OK);
    }

    /**
     * Removes overlay parts on the next frame, skipping any not built yet, and only then allows
     * btn_to to open it again.
     */
    public void hideThanhTo() {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (slider != null)
                    slider.remove();
                if (btn_OK != null) {
                    btn_OK.setVisible(false);
                    btn_OK.remove();
                }
                if (currentMoney != null)
                    currentMoney.remove();
                if (lblThanhto != null)
                    lblThanhto.remove();
                if (imgTo != null)
                    imgTo.remove();
                if (title2 != null)
                    title2.remove();
                if (bkgLabelTo != null) {
                    bkgLabelTo.remove();
                }
                if(img_waitting!=null) img_waitting.remove();
                isShowThanhTo = false;
            }
        });
    }

    /**
     * Empties every pot and the staging pot and stops the centre clock, on top of the base reset.
     */
    @Override
    public void resetData() {
        super.resetData();
        if (moneyInPot != null) {
            for (int i = 0; i < moneyInPot.length; i++) {
                moneyInPot[i].resetData();
            }
        }
        if(moneyTemp!=null){
            moneyTemp.resetData();
        }
        groupTimerClockCa.setRun(0);
    }

    /**
     * Clears round chips for seats that have a hand-type sprite and hides that sprite. It then
     * recomputes the call amount, which is zero once chips are clear, and empties the pots. The
     * table returns to the idle layout with a minimum raise of twice the bet.
     */
    @Override
    public void startTableOk(int[] arrCard, Message message, String[] players1) {
        super.startTableOk(arrCard, message, players1);
        for (int i = 0; i < players.length; i++) {
            if (players[i].sp_typeCard != null) {
                players[i].setMoneyChip(0);
                players[i].sp_typeCard.clearActions();
                players[i].sp_typeCard.setVisible(false);
            }
        }
        isAutoStart = false;
        setMoneyCuoc(0);
        if (moneyInPot != null) {
            for (int i = 0; i < moneyInPot.length; i++) {
                moneyInPot[i].resetData();
            }
        }
        moneyTemp.resetData();

        showAllButton(true, false, false);
        BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;

        first = 0;
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(true);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
    }

    /**
     * Viewer version of a hand start: clears every seat's chips, empties the pots, resets the
     * minimum raise and total chip, and shows the idle layout, which for viewers hides the action
     * buttons.
     */
    @Override
    public void onStartForView(String[] players1, Message message) {
        super.onStartForView(players1, message);

        for (int i = 0; i < players.length; i++) {
            players[i].setMoneyChip(0);
        }
        setMoneyCuoc(0);
        if (moneyInPot != null) {
            for (int i = 0; i < moneyInPot.length; i++) {
                moneyInPot[i].resetData();
            }
        }
        moneyTemp.resetData();
        BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;

        showAllButton(true, false, false);
        first = 0;
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(true);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
    }

    /**
     * A seat raised. The minimum raise becomes the larger of twice the bet and this raise, so a
     * bet of 100 with a raise of 150 gives 200, and a raise of 500 gives 500.
     */
    @Override
    public void onNickCuoc(long newTongMoney, long moneyTruoc, long moneyBet, String nick, Message message) {

        if (BaseInfo.gI().betMoney * 2 >= moneyTruoc) {
            BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
        } else {
            BaseInfo.gI().moneyMinTo = moneyTruoc;
        }
        for (int i = 0; i < nUsers; i++) {
            if (players[i].isPlaying() && players[i].getName().equals(nick)) {
                first++;
                if (lanuage == 1) {
                    players[i].setAction(7);
                } else {
                    players[i].setAction(8);
                }

                // The fly animation gets the seat's new chip total before the chip count is
                // updated.
                players[i].onBay(players[i].getMoneyChip() + moneyBet);   // onbay + tien cuoc
                players[i].setMoneyChip(moneyBet + players[i].getMoneyChip());
                // Interim total shown right away; it is replaced by the server's newTongMoney
                // after the turn moves on.
                tongMoney += moneyTruoc;
                addActionClicked(chip_tong);
                BaseInfo.gI().startToAudio();
                break;
            }
        }

        try {
            String nickTurn = message.reader().readUTF();
            setTurn(nickTurn, message);
        } catch (Exception e) {

        }
        tongMoney = newTongMoney;
        addActionClicked(chip_tong);
    }

    /**
     * A seat called or checked. A zero amount plays a check action (0 or 2); otherwise a call
     * action plays (3 or 4) along with BaseInfo.theo. The amount is added to the seat's chips and
     * to the running total.
     */
    @Override
    public void onHaveNickTheo(long moneyTheo, String nick, Message message) {
        super.onHaveNickTheo(moneyTheo, nick, message);
        if (moneyTheo == 0) {   // trường hợp khi name theo la check - xac nhan tro ve la 0;
            if (lanuage == 1) {
                players[getPlayer(nick)].setAction(0);
            } else {
                players[getPlayer(nick)].setAction(2);
            }
        } else {
            if (lanuage == 1) {
                players[getPlayer(nick)].setAction(3);
            } else {
                players[getPlayer(nick)].setAction(4);
            }

            BaseInfo.gI().theo();
        }
        players[getPlayer(nick)].setMoneyChip(players[getPlayer(nick)].getMoneyChip() + moneyTheo);
        players[getPlayer(nick)].onBay(players[getPlayer(nick)].getMoneyChip() + moneyTheo);   //player bay + tien theo

        try {
            String nickTurn = message.reader().readUTF();
            setTurn(nickTurn, message);
        } catch (Exception e) {

        }
        tongMoney = tongMoney + moneyTheo;
        addActionClicked(chip_tong);
    }

    /**
     * Builds the table decoration image, centred horizontally on the table and 70 px below its top
     * edge.
     */
    @Override
    protected void initBan() {
        super.initBan();
        girl = new Image(ResourceManager.shared().atlasSvip.findRegion("girl"));
        girl.setPosition(table.getX() + table.getWidth() / 2 - girl.getWidth() / 2, table.getY() + table.getHeight() - 70);
        girl.toFront();
    }

    @Override
    protected void drawBan(Batch batch) {
        super.drawBan(batch);
        if(isAutoStart){

        }
    }

    /**
     * Keeps every seat's master mark off and masterID blank, whatever the base class assigned.
     */
    @Override
    public void setMaster(String nick) {
        super.setMaster(nick);
        masterID = "";
        for (int i = 0; i < nUsers; i++) {
            players[i].setMaster(false);
        }
    }

    /**
     * After a removal, each seat no longer playing hides its win marker and hand-type sprite once
     * 5 s have passed.
     */
    @Override
    public void removePlayer(String userNick) {
        super.removePlayer(userNick);
        for (int i = 0; i < nUsers; i++) {
            if (!players[i].isPlaying()) {
                final int k = i;
                players[i].img_Xoay.addAction(Actions.sequence(Actions.delay(5), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        players[k].img_Xoay.setVisible(false);
                        if (players[k].sp_typeCard != null)
                            players[k].sp_typeCard.setVisible(false);

                    }
                })));
            }
        }
    }
    /**
     * Clears pending root actions, including queued win reveals from onInfoWinPlayer, then fades
     * the stage to full opacity over 0.3 s.
     */
    @Override
    public void openStage() {
        getRoot().clearActions();
        addAction(Actions.alpha(1, 0.3f));
    }
    public void drawCardView(ABSUser user){

    }
}
