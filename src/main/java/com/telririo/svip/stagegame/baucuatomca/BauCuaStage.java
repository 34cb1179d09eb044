/*
 * Hosts the bau cua minigame as a draggable group that holds the table and a money-fly effect, and
 * turns server messages into table updates. Each onX(Message) method reads message.reader() in a
 * fixed field order that must match what the sender wrote. An IOException is printed, and every
 * step after the failed read is skipped. Clicking the group, or starting a drag on the table
 * image, routes input to this stage and sets Res.MINIGAME_POSITION to 3. Balance updates are shown
 * as a flying amount equal to the new balance minus the stored one.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class BauCuaStage extends GameStage {

    private BauCuaTable bauCuaTable;

    public MoneyFly moneyFly;

    public Group group;

    public BauCuaStage(MainScreen screen, Viewport viewport) {
        super(screen,viewport);
        initStage();
    }

    private void initStage() {
        group = new Group();
        // The group is added before the table is built, so the table and moneyFly move together as
        // one unit when it is dragged.
        addActor(group);
        bauCuaTable = new BauCuaTable(this);
        group.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setInput(BauCuaStage.this);
                Res.MINIGAME_POSITION = 3;
            }
        });
        bauCuaTable.table.addListener(new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                screen.setInput(BauCuaStage.this);
                Res.MINIGAME_POSITION = 3;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are local to the table image, which has the same size as BauCuaTable.
                // Moving by the offset from its centre makes the table centre follow the touch.
                // For example, a 400x300 table touched at (250,100) moves by (50,-50).
                group.moveBy(x - bauCuaTable.getWidth() / 2, y - bauCuaTable.getHeight()/2);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
            }
        });
        group.addActor(bauCuaTable);

        moneyFly = new MoneyFly();
        group.addActor(moneyFly);
        // Align.center (1) is passed to getX and getY, so moneyFly starts horizontally centred on
        // the table centre in group coordinates.
        moneyFly.setPosition(bauCuaTable.getX(1) - moneyFly.getWidth()/2, bauCuaTable.getY(1));
        // Initial placement of the whole minigame in stage coordinates; dragging later moves it
        // from here.
        group.setPosition(100, 60);
    }

    public void setMoneyBetOdd(int[] moneyBet) {
        bauCuaTable.bauCuaBet.setMoneyBetOdds(moneyBet);
    }

    /**
     * The bet displays are reset before any read, so they are already cleared if a read fails. The
     * expected layout is a boolean, an int countdown, then six pairs of longs.
     */
    public void onJoinGame(Message message) {
        bauCuaTable.bauCuaHistoryAll.setVisible(false);
        bauCuaTable.bauCuaBetType.resetLabelColor();
        bauCuaTable.bauCuaBetType.resetAllBet(0);
        bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
        try {
            boolean x2 = message.reader().readBoolean();
            int time = message.reader().readInt();
            bauCuaTable.timeCountDown.setCountDown(time);
            long[] ourMoneyBet = new long[6];
            long[] tableMoneyBet = new long[6];
            // The pairs are interleaved: for each i, the player's own bet comes first and then the
            // table total, so the read order must not be split into two loops.
            for (int i = 0; i < 6; i++) {
                ourMoneyBet[i] = message.reader().readLong();
                tableMoneyBet[i] = message.reader().readLong();
            }
            bauCuaTable.bauCuaBetType.setOurBet(ourMoneyBet);
            bauCuaTable.bauCuaBetType.setAnotherBet(tableMoneyBet);
            // The five chip values come from BaseInfo fields, not from the message.
            setMoneyBetOdd(new int[]{BaseInfo.gI().bc_bet_1,BaseInfo.gI().bc_bet_2,
                    BaseInfo.gI().bc_bet_3,BaseInfo.gI().bc_bet_4,BaseInfo.gI().bc_bet_5});

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The expected layout is the bettor's nick, then six interleaved pairs of own bet and table
     * total. Only when the nick matches the local player do the own-bet display and the notice
     * change; other players' bets update only the table totals.
     */
    public void onCuocBauCua(Message message) {
        try {
            String nick = message.reader().readUTF();
            long[] ourMoneyBet = new long[6];
            long[] tableMoneyBet = new long[6];
            for (int i = 0; i < 6; i++) {
                ourMoneyBet[i] = message.reader().readLong();
                tableMoneyBet[i] = message.reader().readLong();
            }
            if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
                bauCuaTable.bauCuaNoti.setText("Cược Thành Công!");
                bauCuaTable.bauCuaBetType.setOurBet(ourMoneyBet);
                bauCuaTable.bauCuaBetType.setAnotherBet(tableMoneyBet);
            } else {
                bauCuaTable.bauCuaBetType.setAnotherBet(tableMoneyBet);
            }
            bauCuaTable.bauCuaBetType.resetLabelColor();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The expected layout is three dice ints, then the player count and the win multiplier. The
     * dice go to the controller, which reveals them after its 1.55-second animation, so the
     * multiplier is applied before the dice become visible.
     */
    public void onGameOver(Message message) {
        try {
            BaseInfo.gI().xocdia();
            int dice1 = message.reader().readInt();
            int dice2 = message.reader().readInt();
            int dice3 = message.reader().readInt();
            bauCuaTable.bauCuaDiceController.startRollaDice(new int[]{dice1,dice2,dice3});
            int totalPlayer = message.reader().readInt();
            int totalxWin = message.reader().readInt();
            bauCuaTable.bauCuaBetType.setTiLeFromServer(totalPlayer,totalxWin);

            bauCuaTable.bauCuaHistoryAll.setVisible(false);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below 10 seconds the notice switches to waiting and resetAllBet runs with 3.4f; at 10 or
     * more the betting prompt is shown. For example, 9 shows waiting and 10 invites bets.
     */
    public void setTimeCountDown(int time) {
        if (time < 10) {
            bauCuaTable.bauCuaNoti.setText("Xin Chờ!");
            bauCuaTable.bauCuaBetType.resetAllBet(3.4f);
        } else {
            bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
        }
        bauCuaTable.timeCountDown.setCountDown(time);
    }

    public void onUpdateMoney(Message message) {
        try {
            long moneyNew = message.reader().readLong();
            // The difference must be taken before the stored balance is overwritten, or it would
            // always be 0. For example, an old balance of 1000 and a new one of 1500 fly +500.
            long moneyBse = moneyNew - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = moneyNew;
            setMoneyFly(moneyBse);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setMoneyFly(long moneyBse) {
        // Starts one full moneyFly width left of the table centre, which differs from the
        // half-width offset used in initStage.
        moneyFly.onFly(bauCuaTable.getX(1)- moneyFly.getWidth(), bauCuaTable.getY(1),moneyBse);
    }

    /**
     * The list is shown 4.5 seconds after this call. Only the reference is captured, so changes
     * made to the list before then are what appear.
     */
    public void onGetHistoryAll(final ArrayList<HistoryBauCua> historyBauCuaAll) {
        addAction(Actions.delay(4.5f,Actions.run(new Runnable() {
            @Override
            public void run() {
                bauCuaTable.bauCuaHistoryAll.onShowHistoryAll(historyBauCuaAll);
            }
        })));
    }
}
