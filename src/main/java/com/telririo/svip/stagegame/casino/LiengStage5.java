/*
 * Drives a nine-seat Liêng card table on top of the shared casino stage. It reads server messages
 * in a fixed field order and maps each named player to a seat, with seat 0 always the local
 * player. It deals face-down placeholder hands (card 52) to the other seats and keeps the pot
 * total in tongMoney and chip_tong. It splits pots among tied winners, and its static scoring
 * helpers turn a three-card hand into the label shown at the end of a round.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.LiengPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.utils.PokerCard;

import java.util.Vector;

public class LiengStage5 extends CasinoToStage {
    public LiengStage5(MainScreen ms) {
        super(ms);
        // Lifts the inherited table 30 units so the card hands and the bottom button row have
        // room.
        table.setY(table.getY() + 30f);
        // Test button that fills the table with dummy players; it is never added to the stage
        MyButton start = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_login_fb")) {
            @Override
            public void precessClicked() {
                btn_bo.setVisible(true);
                btn_theo.setVisible(true);
                btn_to.setVisible(true);
                btn_xem.setVisible(true);
                for (int i = 0; i < nUsers; i++) {
                    players[i].setEnablePlayer(true);
                    players[i].setMoneyChip(1000);
                    players[i].lbl_Name.setText("Tester");
                    players[i].setMoney(1000000);
                    players[i].cardHand.setArrCard(new int[]{1,2,3},false,false,false);
                }

                System.out.println("DIEM TEST   "+LiengStage5.tinhDiem(new int[]{52,52,52}));
            }
        };
        // Puts the help button just left of the network indicator, 10 units below the exit
        // button's top.
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 10, btnExit.getY() - 10);
    }

    @Override
    public void addButton() {
        // The base class creates the buttons first; this only moves them into one bottom row, with
        // follow and fold on the left and the other two anchored to x = 960 on the right.
        super.addButton();
        btn_theo.setPosition(0, 0);
        btn_bo.setPosition(btn_theo.getX() + btn_theo.getWidth() + 5, btn_theo.getY());
        btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
        btn_xem.setPosition(btn_to.getX() - btn_xem.getWidth() - 5, btn_theo.getY());

    }


    @Override
    public void initPlayer() {
        super.initPlayer();
        // nUsers must be set before the arrays below are sized, and before initPosRaiseGame, which
        // may rely on moneyInPot already existing.
        nUsers = 9;
        BaseInfo.gI().numberPlayer = nUsers;
        moneyInPot = new MoneyInPot[nUsers];
        initPosRaiseGame();
        players = new LiengPlayer5[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new LiengPlayer5(i, this);
            // Seat 0 is the local player and gets slightly larger cards than the other seats.
            if (i == 0) {
                players[i].cardHand.setScale(0.9f);
            } else {
                players[i].cardHand.setScale(0.8f);
            }
            addActor(players[i]);
        }
    }

    @Override
    public void initPosRaiseGame() {
        super.initPosRaiseGame();
    }

    @Override
    public void resetData() {
        super.resetData();
    }

    @Override
    public void setTurn(String nameTurn, Message m) {
        super.setTurn(nameTurn, m);
        try {
            if (!isStart) {
                return;
            }
            // The bet to match is read after super.setTurn, so the message must still hold this
            // long at that point.
            long sotien = m.reader().readLong();
            if (nameTurn.equals(BaseInfo.gI().mainInfo.nick)) {
                // nothing to follow: accept automatically
                if (players[0].getFolowMoney() == 0) {
                    SendData.onAccepFollow();
                } else {
                    baseSetturn(sotien);
                }
            } else {
                // Spectators get no buttons. A seated player sees them disabled while someone else
                // acts, and the fold and raise buttons show only if the player is still in the
                // round.
                if (!BaseInfo.gI().isView) {
                    if (players[0].isPlaying()) {
                        showAllButton(true, true, true);
                    } else {
                        showAllButton(true, false, false);
                    }
                    enableAllButton(false);
                }
                setMoneyCuoc(sotien);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message m) {
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;
            // The layout is a count, then for each player a name, an ignored byte and a long
            // amount, read in that order.
            byte countPlayer = m.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < countPlayer; i++) {
                String name = m.reader().readUTF();
                if (name.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                m.reader().readByte();
                long money = m.reader().readLong();
                if (!BaseInfo.gI().isView) {
                    if (getPlayer(name) == 0) {
                        // Result rows are numbered from 1 in message order. The boolean marks the
                        // local player's own row.
                        BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", name, money, true));
                    } else {
                        BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", name, money, false));
                    }
                }
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(name)) {
                        players[j].setReady(false);
                        break;
                    }
                }
            }
            nickFire = "";
            disableAllBtnTable();
            hideThanhTo();
            // Opponents show the score text already stored in diemLieng, if any. The local hand is
            // scored here from its own cards. The text is then cleared so it does not carry into
            // the next round.
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    if (!players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        if (players[i].diemLieng.length() > 0) {
                            players[i].setInfo(false, false, true, players[i].diemLieng, true);
                        }
                    } else {
                        players[i].setInfo(false, false, true, tinhDiem(players[i].cardHand.getArrayCardAllTrue()), true);
                    }
                    players[i].setPlaying(false);
                    players[i].diemLieng = "";
                }
                players[i].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card codes map to a value of code % 13 + 1, and code 52 marks a face-down card, which gives
     * no label. Checks run in rank order: three of a kind, then a run, then three face cards, and
     * otherwise the sum mod 10. For example, codes 6, 8, 11 give values 7, 9, 12. That scores 7 +
     * 9 + 0 = 16, which gives "6 điểm".
     */
    public static String tinhDiem(int[] carDeal) {
        if (carDeal.length <= 0) return "";
        if (carDeal[0] == 52 && carDeal[1] == 52 && carDeal[2] == 52) {
            return "";
        }
        int[] arsort = PokerCard.sortValue(carDeal);
        if (isSap(arsort)) {
            return "Sáp";
        } else if (isLieng(arsort)) {
            return "Liêng";
        } else if (isHinh(arsort)) {
            return "Ảnh";
        } else {
            int ketqua = getScoreFinal(carDeal) % 10;
            return ketqua + " điểm";
        }
    }

    /**
     * True only when every card has a value of 11 to 13, for example codes 10, 24, 38.
     */
    public static boolean isHinh(int[] arCard) {
        for (int s = 0; s < arCard.length; s++) {
            if (getValue(arCard[s]) < 11) {
                return false;
            }
        }

        return true;
    }

    /**
     * Expects the order produced by PokerCard.sortValue. The two explicit checks accept an ace
     * (value 1) after 2,3 or after 12,13. Otherwise each neighbouring pair must differ by exactly
     * one, so 4,5,6 passes while 4,6,7 and 4,4,5 fail.
     */
    public static boolean isLieng(int[] ars) {
        if (ars == null) return false;
        if (ars.length < 3) return false;
        if (getValue(ars[0]) == 2 && getValue(ars[1]) == 3 && getValue(ars[2]) == 1) return true;
        if (getValue(ars[0]) == 12 && getValue(ars[1]) == 13 && getValue(ars[2]) == 1) return true;
        for (int i = 0; i < ars.length - 1; i++) {
            if ((Math.abs(getValue(ars[i + 1]) - getValue(ars[i]))) > 1 || (getValue(ars[i + 1]) == getValue(ars[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values above 10 count as zero, so 1, 12, 13 sums to 1. A null hand scores 0.
     */
    public static int getScoreFinal(int[] carDeal) {
        if (carDeal == null) {
            return 0;
        }
        int score = 0;
        for (int i = 0; i < carDeal.length; i++) {
            score += getValue(carDeal[i]) > 10 ? 0 : getValue(carDeal[i]);
        }
        return score;
    }

    /**
     * Wraps every 13 codes: 0 → 1, 12 → 13, 13 → 1, 51 → 13.
     */
    public static int getValue(int b) {
        return b % 13 + 1;
    }

    /**
     * Compares every card with the second card's value, so all three must share one value.
     */
    public static boolean isSap(int[] arr) {
        for (int s = 0; s < arr.length; s++) {
            if (getValue(arr[s]) != getValue(arr[1]))
                return false;
        }

        return true;
    }

    @Override
    public void startTableOk(int[] card, Message ms, String[] list) {
        super.startTableOk(card, ms, list);

        // Only the local hand is dealt face up and scored straight away. Each other playing seat
        // gets placeholder cards and the table bet.
        players[0].setCardHand(card, true, false, false);
        players[0].setMoneyChip(BaseInfo.gI().betMoney);
        players[0].setInfo(false, false, true, tinhDiem(card));//hien thi diem player main
        // The pot starts as the sum of every stake, so four players at a bet of 100 give 400.
        tongMoney = players[0].getMoneyChip();
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                tongMoney += players[i].getMoneyChip();
            }
        }
        turntime = 0;
        chip_tong.setMoneyChip(tongMoney);
        chip_tong.setVisible(true);

    }

    /**
     * Counts bets placed, and is shared by every instance because it is static.
     */
    public static int luot_LIENG = 0;

    @Override
    public void onNickCuoc(long chip, long monney, long tongMoney, String nick, Message ms) {
        super.onNickCuoc(chip, monney, tongMoney, nick, ms);
        luot_LIENG++;

        // Waits one second so the chip images appear after the bet animation. The first bet
        // reveals chip image 1, and every even-numbered bet reveals image 2. Returning true makes
        // the action run once.
        addAction(Actions.sequence(Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                if (luot_LIENG == 1) {
                    chip_tong.image_chip1.setVisible(true);
                }
                if (luot_LIENG % 2 == 0) {
                    chip_tong.image_chip2.setVisible(true);
                }
                return true;
            }
        }));
    }

    @Override
    public void onStartForView(String[] listName, Message m) {
        super.onStartForView(listName, m);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        turntime = 0;
    }

    /**
     * Rebuilds an in-progress table from the server. For each player it reads a name, a card count
     * and a bet, then gives that seat face-down cards. A card count of 0 switches the hand's
     * all-open state on. Read errors are dropped silently.
     */
    @Override
    public void InfoCardPlayerInTbl(Message m, String namecurrentTurn, int turnTime, byte countPlayer) {
        super.InfoCardPlayerInTbl(m, namecurrentTurn, turnTime, countPlayer);
        try {
            String[] list = new String[countPlayer];
            for (int i = 0; i < countPlayer; i++) {
                list[i] = m.reader().readUTF();
                byte countCard = m.reader().readByte();
                long bet = m.reader().readLong();
                players[getPlayer(list[i])].setMoneyChip(bet);
                players[getPlayer(list[i])].setPlaying(true);
                players[getPlayer(list[i])].cardHand.setArrCard(new int[]{52, 52, 52}, false, false, false);
                if (countCard == 0) {
                    players[getPlayer(list[i])].cardHand.setAllMo(true);
                }
            }
            // Uses the overload that takes a turn time, not the message-reading one above.
            setTurn(namecurrentTurn, turnTime);
        } catch (Exception e) {
        }

    }

    @Override
    public void onSetMoneyTable(long moneyTable) {
        super.onSetMoneyTable(moneyTable);
        chip_tong.setMoneyChip(moneyTable);
        // Keeps the field and the chip display in step with the server's pot total.
        tongMoney = moneyTable;
    }

    @Override
    protected void infoWinPlayer(InfoWinTo infoWinPlayer, Vector<InfoWinTo> vecWin) {
        chip_tong.setVisible(false);
        InfoWinTo temp = infoWinPlayer;
        // Resets every seat before the winner is shown. The catch lets a seat without a three-card
        // hand skip that step.
        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(true);
            players[i].img_Xoay.setVisible(false);
            try {
                players[i].cardHand3Cay.setAllMo(true);
            } catch (Exception e) {
            }

            players[i].cardHand.reAddAllCard();
        }

        int idxPlayer = getPlayer(infoWinPlayer.name);
        if (players[idxPlayer].getName().length() > 0) {
            players[idxPlayer].img_Xoay.setVisible(true);
        }
        // Viewers hear nothing when someone else wins. The local player hears the win or lose
        // sound.
        if (players[idxPlayer].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().startWinAudio();
        } else {
            if (!BaseInfo.gI().isView) {
                BaseInfo.gI().startLostAudio();
            }
        }
        players[idxPlayer].cardHand.setAllMo(false);
        try {
            players[idxPlayer].cardHand3Cay.setAllMo(false);
        } catch (Exception e) {
        }
        int idxRank = infoWinPlayer.rank;

        // For each pot holding money, dem counts the infoWinTo entries in that pot that share this
        // winner's rank. The pot is split evenly by integer division, so 1000 among 3 gives 333
        // each. The winner's seat then gets that share once per pot.
        if (infoWinPlayer.money > 0) {
            for (int i = 0; i < moneyInPot.length; i++) {
                if (moneyInPot[i].moneyInPot == 0) continue;
                int dem = 0;
                for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
                    if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)
                            && BaseInfo.gI().infoWinTo.get(j).rank == idxRank) {
                        dem++;
                    }
                }
                if (dem == 0) continue;
                long money = moneyInPot[i].moneyInPot / dem;
                for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
                    if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)
                            && BaseInfo.gI().infoWinTo.get(j).rank == idxRank) {
                        moneyInPot[i].chiaChipToPlayer(money, players[idxPlayer], this);
                        break;
                    }
                }
            }
        }

        // Matches by identity and sets this entry's rank to -1, so later calls no longer count it
        // as sharing the pot.
        for (int i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
            if (temp == BaseInfo.gI().infoWinTo.get(i)) {
                BaseInfo.gI().infoWinTo.get(i).rank = -1;
                break;
            }
        }
    }

    @Override
    public void onInfome(Message m) {
        try {
            // Restores the local player's own state. It reads the card count, the cards as bytes,
            // an all-open flag, the turn name, turn time, bet to match, own stake and one more
            // long that is discarded.
            isStart = true;
            players[0].setPlaying(true);
            byte countCard = m.reader().readByte();
            int[] listCard = new int[countCard];
            for (int i = 0; i < countCard; i++) {
                listCard[i] = m.reader().readByte();
            }
            players[0].cardHand.setArrCard(listCard);
            if (m.reader().readBoolean()) {
                players[0].cardHand.setAllMo(true);
            }
            String nameTurn = m.reader().readUTF();
            int turnTime = m.reader().readInt();
            long sotien = m.reader().readLong();
            long money = m.reader().readLong();
            m.reader().readLong();
            players[0].setMoneyChip(money);
            setTurn(nameTurn, turnTime);
            if (nameTurn.equals(BaseInfo.gI().mainInfo.nick)) {
                baseSetturn(sotien);
            } else {
                showAllButton(true, players[0].isPlaying(), players[0].isPlaying());
                setMoneyCuoc(sotien);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void openStage() {
        // Fades the stage to full opacity over 0.2 seconds.
        addAction(Actions.alpha(1f, 0.2f));
    }
}
