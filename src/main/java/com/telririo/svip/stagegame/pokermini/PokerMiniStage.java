/*
 * Hosts the mini poker window as one draggable group that holds the table, a flying-money actor
 * and the close, help and history buttons. Calls from elsewhere land here and are passed to the
 * table: onJoinPokerMini fills the balance, jackpot and bet odds, and onResult starts the
 * five-card spin. updatePlayerMoney stores the win and the balance that the table reads when the
 * spin's final step runs, about 5 seconds after onResult, so it has to arrive before that step.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

public class PokerMiniStage extends GameStage {

    public MoneyFly moneyFly;
    public Group group = new Group();
    public PokerMiniTable pokerMiniTable;
    public MyButton btn_close,btn_help,btn_history;

    /**
     * Kept here only until the table's end-of-spin step reads them; updatePlayerMoney writes both.
     */
    public long moneyWon;
    public long moneyCurrent;

    public PokerMiniStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        addActor(group);
        initGroup();
    }

    private void initGroup() {
        pokerMiniTable = new PokerMiniTable(this);
        group.addActor(pokerMiniTable);

        // Dragging anywhere on the group moves the whole window, and dragStart also routes input
        // to this stage.
        DragListener dragListener = new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                PokerMiniStage.this.screen.setInput(PokerMiniStage.this);
                Res.MINIGAME_POSITION = 2;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are local to the group, so moving by their offset from the table's
                // centre puts that centre under the pointer; a 400x300 table dragged at (250, 180)
                // moves by (50, 30).
                group.moveBy(x - pokerMiniTable.getWidth()/2f, y - pokerMiniTable.getHeight()/2f);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
            }
        };
        group.addListener(dragListener);

        moneyFly = new MoneyFly();
        group.addActor(moneyFly);
        // Placed at the table's centre, the same point setMoneyFly starts each flight from.
        moneyFly.setPosition(pokerMiniTable.getX(Align.center) - moneyFly.getWidth()/2f, pokerMiniTable.getY(Align.center));

        btn_close = new MyButton("close_taixiu") {
            @Override
            public void precessClicked() {
                // Only sends the exit request and clears the joined flag; nothing is hidden here.
                SendData.onExitPokerMini();
                BaseInfo.gI().isJoinPKMN = false;
            }
        };
        group.addActor(btn_close);
        btn_close.setPosition(pokerMiniTable.getX(Align.right)-40, pokerMiniTable.getY()+pokerMiniTable.getHeight()-30);

        btn_help = new MyButton("helppoker") {
            @Override
            public void precessClicked() {
                PokerMiniStage.this.screen.dialogHelperPoker.onShowGroup();
            }
        };

        btn_history = new MyButton("infotaixiu") {
            @Override
            public void precessClicked() {
                // isStart is static and true from spin start until the spin's final step, so
                // history is not requested mid-spin and a notice is shown instead.
                if(!PokerMiniTable.isStart)
                    SendData.onGetHistoryPokerMini(BaseInfo.gI().roomIdPokerMini);
                else
                    PokerMiniStage.this.screen.dialogThongBao.onShow("Vui lòng chờ lượt quay kết thúc.");
            }
        };

        group.addActor(btn_help);
        group.addActor(btn_history);
        // Negative x puts the help and history buttons to the left of the table.
        btn_help.setPosition(-55, 135);
        btn_history.setPosition(-55, 40);
        group.setPosition(100, 65);
    }

    /**
     * cards must hold at least five ids; the quay flag set here is cleared by the table when the
     * spin's final step runs.
     */
    public void onResult(int[] cards, int typeCard){
        BaseInfo.gI().isQuayPKMN = true;
        pokerMiniTable.startSpinCard(cards[0], cards[1], cards[2], cards[3], cards[4], typeCard);
    }

    public void updatePlayerMoney(long moneyWon, long moneyCurrent) {
        this.moneyCurrent = moneyCurrent;
        this.moneyWon = moneyWon;
    }

    public void setMoneyFly(long money) {
        moneyFly.onFly(pokerMiniTable.getX(Align.center) - moneyFly.getWidth()/2f, pokerMiniTable.getY(Align.center), money);
    }

    public void onJoinPokerMini(long moneyHu) {
        pokerMiniTable.pokerMiniMoney.setMoney(BaseInfo.gI().mainInfo.money);
        pokerMiniTable.setMoneyHu(moneyHu);
        BaseInfo.gI().isJoinPKMN = true;
        // The bet odds come from the three tile_bet values already held in BaseInfo.
        screen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1, BaseInfo.gI().tile_bet_2, BaseInfo.gI().tile_bet_3);
    }

    public void resetPokerMini() {
        pokerMiniTable.resetTable();
    }

    public void setMoneyBetOdds(int tile_1, int tile_2, int tile_3) {
        pokerMiniTable.pokerMiniBet.setMoneyBetOdds(new int[]{tile_1, tile_2, tile_3});
    }

    public void updateMoneyHu(long moneyHu) {
        pokerMiniTable.setMoneyHu(moneyHu);
    }
}
