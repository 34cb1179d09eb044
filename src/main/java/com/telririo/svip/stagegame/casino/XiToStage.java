/*
 * Runs a five-seat card table on top of CasinoToStage, with seat 0 always the local player.
 * initPlayer builds the seats and their positions. Server handlers then read Message fields in a
 * fixed order and update hands, chips, buttons and the pot. luot tracks the latest hand size, and
 * the pot's two chip images are revealed when it reaches 3 and then 4. startFlip arms a countdown
 * label that act() refreshes every frame, and onCardFlip sets which of the two local cards is
 * open.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.XitoPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.utils.PokerCard;

import java.io.IOException;
import java.util.Vector;

public class XiToStage extends CasinoToStage {
    /**
     * Countdown label, created in addButton and shown only between startFlip and the countdown
     * reaching zero or the next setTurn.
     */
    Label txt_chonbai;
    /**
     * Seconds allowed for the choice, copied from startFlip.
     */
    int time_chonbai;
    /**
     * True while the local player may pick a card; act() clears it when the countdown hits zero.
     */
    public boolean isChooseCard;

    public XiToStage(MainScreen screen) {
        super(screen);
        // Places buttons relative to controls the superclass constructor already made, against a
        // 960-wide layout (btn_to ends at x 960).
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 10, btnExit.getY() - 10);
        btn_theo.setPosition(0, 5);
        btn_bo.setPosition(btn_theo.getX() + btn_theo.getWidth() + 5, btn_bo.getY());
        btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
        btn_xem.setPosition(btn_to.getX() - btn_xem.getWidth() - 5, btn_theo.getY());
    }

    @Override
    public void initPlayer() {
        // super.initPlayer runs first, and nUsers is then forced to 5 before the seat, pot and
        // position arrays are sized.
        super.initPlayer();
        nUsers = 5;
        BaseInfo.gI().numberPlayer = nUsers;
        moneyInPot = new MoneyInPot[nUsers];
        // initPos writes positionPlayer entries 0 to 4 before any XitoPlayer is created.
        initPos();
        players = new XitoPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new XitoPlayer(i, this);

            /** add Visible**/
            this.addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 is low on the table for the local player, seats 1 and 2 are on the right side and
        // seats 3 and 4 on the left.
        positionPlayer[0] = new Vector2(340, 103);
        positionPlayer[1] = new Vector2(889, 215);
        positionPlayer[2] = new Vector2(853, 405);
        positionPlayer[3] = new Vector2(101, 405);
        positionPlayer[4] = new Vector2(64, 215);
    }

    @Override
    public void startTableOk(int[] listMoney, Message msg, final String[] arrName) {
        super.startTableOk(listMoney, msg, arrName);
        CasinoStage.tongMoney = 0;
        players[0].setCardHand(new int[]{listMoney[0], listMoney[1]}, true, false, false);
        if (players[0].isPlaying()) {
            // The hand type is computed only for a playing local seat, but setMo(true) is applied
            // to both local cards either way.
            players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
        }
        players[0].cardHand.getCardbyPos(0).setMo(true);
        players[0].cardHand.getCardbyPos(1).setMo(true);

        // Every playing seat is charged betMoney, and every seat's chip value goes into tongMoney;
        // three playing seats at 100 with idle seats at 0 give a pot of 300.
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                if (i != 0) {
                    // Opponents get two card id 52 entries instead of real values.
                    players[i].setCardHand(new int[]{52, 52}, true, false, false);
                }
            }
            players[i].img_Xoay.setVisible(false);
            CasinoStage.tongMoney += players[i].getMoneyChip();
        }
        chip_tong.setMoneyChip(CasinoStage.tongMoney);
        // Both pot images stay hidden until the delayed action in onGetCardNocSuccess sees luot
        // reach 3 or 4.
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        luot = 0;
    }

    @Override
    public void onStartForView(String[] arrName, Message msg) {
        super.onStartForView(arrName, msg);

        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                players[i].setCardHand(new int[]{52}, true, false, false);
            }
        }

    }

    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        try {
            if (!isStart) {
                return;
            }
            long moneyCuoc = msg.reader().readLong();
            txt_chonbai.setVisible(false);
            // Nicks are compared case-insensitively. When the local seat has nothing to follow,
            // onAccepFollow is sent with no player input.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {

                if (players[0].getFolowMoney() == 0) {
                    SendData.onAccepFollow();
                } else {
                    baseSetturn(moneyCuoc);
                }
            } else {
                // Spectators get no buttons. A playing seat sees all three buttons, others see
                // only the first, and all stay disabled during another player's turn.
                if (!BaseInfo.gI().isView) {
                    if (players[0].isPlaying()) {
                        showAllButton(true, true, true);
                    } else {
                        showAllButton(true, false, false);
                    }
                    enableAllButton(false);
                }
                setMoneyCuoc(moneyCuoc);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetCardNocSuccess(String nick, final int cardValue) {
        luot++;
        int pos = getPlayer(nick);
        if (pos != -1) {
            // A second card with id 52 means the hand is rebuilt as {52, cardValue}; otherwise the
            // new card is appended.
            if (players[pos].cardHand.getCardbyPos(1).getId() == 52) {
                players[pos].cardHand.setArrCard(new int[]{52, cardValue});
            } else {
                players[pos].addToCardHand(cardValue, false);
            }
        }
        if (pos == 0 && !BaseInfo.gI().isView) {
            if (players[0].isPlaying()) {
                players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
            }
        }
        if (pos != -1) {
            luot = players[pos].cardHand.getSize();
        }
        // luot is checked when the action runs, one second later, so a further card dealt within
        // that second decides which image appears.
        this.addAction(Actions.sequence(Actions.delay(1f), new Action() {

            @Override
            public boolean act(float delta) {
                if (luot == 3) {
                    chip_tong.image_chip1.setVisible(true);
                }
                if (luot == 4) {
                    chip_tong.image_chip2.setVisible(true);
                }
                return true;
            }
        }));
    }

    @Override
    public void InfoCardPlayerInTbl(Message msg, String nickTurn, int timeTurn, byte isfollow) {
        super.InfoCardPlayerInTbl(msg, nickTurn, timeTurn, isfollow);
        try {
            for (int i = 0; i < isfollow; i++) {
                String nick = msg.reader().readUTF();
                byte b = msg.reader().readByte();
                long moneyPlayer = msg.reader().readLong();
                // getPlayer gives 0, the local seat, for a nick not seated here.
                players[getPlayer(nick)].setMoneyChip(moneyPlayer);
                players[getPlayer(nick)].setPlaying(true);
                int pos = getPlayer(nick);
                int size = msg.reader().readInt();
                players[pos].cardHand.removeAllCard();
                players[pos].cardHand.addCard(99);
                for (int j = 0; j < size; j++) {
                    int value1 = msg.reader().readInt();
                    if (value1 != -1)
                        players[pos].cardHand.addCard(value1);
                }
                if (b == 0) {
                    players[pos].cardHand.setAllMo(true);
                }
            }
            // Each pot gives a long amount and a byte name count, and each name receives amount /
            // n; 300 over 3 names adds 100 apiece. The division only runs inside the loop, so n of
            // 0 never divides.
            byte nPot = msg.reader().readByte();
            for (int j = 0; j < nPot; j++) {
                long potMoney = msg.reader().readLong();
                byte n = msg.reader().readByte();
                for (int k = 0; k < n; k++) {
                    String namePot = msg.reader().readUTF();
                    moneyInPot[j].addChip2(potMoney / n, namePot, false);
                }
                moneyInPot[j].setmMoneyInPotNonModifier(potMoney);
            }

            setTurn(nickTurn, timeTurn);
        } catch (Exception e) {

        }
    }

    @Override
    public void onInfome(Message msg) {
        try {
            isStart = true;
            players[0].setPlaying(true);
            byte k1 = msg.reader().readByte();
            players[0].cardHand.removeAllCard();
            for (int i = 0; i < k1; i++) {
                byte value1 = msg.reader().readByte();
                if (value1 != -1)
                    players[0].cardHand.addCard(value1);
            }
            if (msg.reader().readBoolean()) {
                players[0].cardHand.setAllMo(true);
            }
            String nickTurn = msg.reader().readUTF();
            int timeTurn = msg.reader().readInt();
            long moneyCuoc = msg.reader().readLong();
            long myMoneyTblInfo = msg.reader().readLong();
            long moneyInTblMax = msg.reader().readLong();
            players[0].setMoneyChip(myMoneyTblInfo);
            /** turn*/
            setTurn(nickTurn, timeTurn);
            // Mirrors setTurn's branch but never auto-follows and does not check isView.
            if (nickTurn.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                baseSetturn(moneyCuoc);
            } else {
                if (players[0].isPlaying()) {
                    showAllButton(true, true, true);
                } else {
                    showAllButton(true, false, false);
                }
                setMoneyCuoc(moneyCuoc);
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void infoWinPlayer(InfoWinTo infoWinLocal, Vector<InfoWinTo> arrInfo) {
        super.infoWinPlayer(infoWinLocal, arrInfo);
        getPlayer(infoWinLocal.name);
        for (int j = 0; j < arrInfo.size(); j++) {
            // Only type codes 0 to 8 are shown; entries outside that range keep their seat display
            // unchanged.
            if (arrInfo.get(j).typeCard >= 0 && arrInfo.get(j).typeCard <= 8) {
                int pos1 = getPlayer(arrInfo.get(j).name);
                players[pos1].sp_typeCard.setVisible(true);
                players[pos1].setLoaiBai(arrInfo.get(j).typeCard);
            }
        }
    }

    @Override
    public void addButton() {
        // lanuage is set before super.addButton runs.
        lanuage = 1;
        super.addButton();
        /** turn chọn bài**/
        txt_chonbai = new Label("Chọn 1 trong 2 quân bài để mở: ", ResourceManager.shared().lblStyleTahoma18Bold);
        txt_chonbai.setVisible(false);
        txt_chonbai.setAlignment(Align.center);
        // Not touchable, so taps pass through the full-width label to the cards below.
        txt_chonbai.setTouchable(Touchable.disabled);
        txt_chonbai.setWidth(960);
        txt_chonbai.setPosition(0, 340);
        addActor(txt_chonbai);
    }

    long timeReceiveTurnChonBai;

    @Override
    public void act(float delta) {
        super.act(delta);
        if (txt_chonbai.isVisible()) {
            // Remaining seconds are time_chonbai minus whole elapsed seconds, so timeStart must be
            // on the System.currentTimeMillis clock; 10 seconds with 3500 ms elapsed shows 7.
            long time = time_chonbai - (System.currentTimeMillis() - timeReceiveTurnChonBai) / 1000;
            if (isChooseCard) {
                txt_chonbai.setText("Chọn 1 trong 2 quân bài để mở: " + time);
            } else {
                txt_chonbai.setText("Chờ: " + time);
            }
            // The label is hidden when the byte-cast value equals 0.
            if ((byte) time == 0) {
                txt_chonbai.setVisible(false);
                isChooseCard = false;
            }
        }
    }

    @Override
    public void startFlip(byte timeFlip, long timeStart) {
        isChooseCard = true;
        txt_chonbai.setVisible(true);
        // The countdown start uses the server time timeStart rather than the local receive time,
        // and btn_ruttien is hidden for the choosing phase.
        btn_ruttien.setVisible(false);
        this.time_chonbai = timeFlip;
        timeReceiveTurnChonBai = timeStart;
    }

    @Override
    public void onCardFlip(byte cardIndex) {
        super.onCardFlip(cardIndex);
        // With index 0 the two local cards swap places, so the former second card ends at position
        // 0, open, and the former first at position 1, closed; any other index keeps the order.
        if (cardIndex == 0) {
            int id1 = players[0].cardHand.getCardbyPos(0).getId();
            int id2 = players[0].cardHand.getCardbyPos(1).getId();
            players[0].cardHand.setArrCard(new int[]{id2, id1}, false, false, false);
        }
        players[0].cardHand.getCardbyPos(0).setMo(true);
        players[0].cardHand.getCardbyPos(1).setMo(false);
    }

    @Override
    public void openStage() {
        // Fades the stage to full opacity over 0.2 s without calling the superclass.
        this.addAction(Actions.alpha(1, 0.2f));
    }
}
