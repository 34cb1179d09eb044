/*
 * A row of bet buttons for mini poker. Clicking a button outside a spin records its amount and
 * type in odds_Selected and typeSelected. The clicked button is shown with a rotating ring and
 * disabled, and the other buttons are enabled. When joined, the type is sent through SendData.
 * setMoneyBetOdds fills in the amounts and selects the first button through the same click path.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniBet extends Group {
    public int typeSelected;
    public float odds_Selected;

    public ArrayList<BetButton> listButton;

    public PokerMiniBet(int number) {
        listButton = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            // Types start at 1, so the value sent is between 1 and number. Amounts stay 0 until
            // setMoneyBetOdds is called.
            BetButton btButton = new BetButton(0, i + 1);
            listButton.add(btButton);
            addActor(btButton);
        }
        for (int i = 1; i < number; i++) {
            // Each button is placed 20 units right of the previous button's right edge, and the
            // first stays at x 0.
            listButton.get(i).setX(listButton.get(i - 1).getX(Align.right) + 20);
        }
    }

    public void setMoneyBetOdds(int[] moneyBetOdds) {
        // moneyBetOdds must not be longer than the button list. Buttons beyond its length keep
        // their old amounts.
        for (int i = 0; i < moneyBetOdds.length; i++) {
            listButton.get(i).setMoneyBet(moneyBetOdds[i]);
        }
        // Selecting the first button goes through precessClicked. It is therefore skipped while
        // isQuayPKMN is set, and it also sends the choice when joined.
        listButton.get(0).setClicked();
    }

    public class BetButton extends Group {
        public long betOdds;
        public int type;
        private MyButton btn_bet;
        public Image img_select;
        public boolean isDisable;
        public PokerMiniTable pokerMiniTable;

        public BetButton(long bet, int type) {
            this.type = type;
            this.betOdds = bet;
            btn_bet = new MyButton(BaseInfo.formatmoney(betOdds) + "", "muccuoc" + this.type, FontManager.getInstance().font_notoSans12, Color.BLACK) {
                @Override
                public void precessClicked() {
                    // Clicks are ignored while isQuayPKMN is set.
                    if (!BaseInfo.gI().isQuayPKMN) {
                        BaseInfo.gI().click();
                        // The long betOdds is narrowed to float when stored.
                        PokerMiniBet.this.odds_Selected = BetButton.this.betOdds;
                        PokerMiniBet.this.typeSelected = BetButton.this.type;
                        checkButtonClick(BetButton.this);
                        if (BaseInfo.gI().isJoinPKMN)
                            SendData.onChooseBetMoneyPKMN(PokerMiniBet.this.typeSelected);
                    }
                }
            };
            addActor(btn_bet);
            img_select = new Image(ResourceManager.shared().atlasSvip.findRegion("muccuocxoay"));
            img_select.setSize(btn_bet.getWidth() + 5f, btn_bet.getHeight() + 5f);
            img_select.setOrigin(Align.center);
            img_select.setPosition(btn_bet.getX(Align.center), btn_bet.getY(Align.center), Align.center);
            img_select.addAction(Actions.forever(Actions.rotateBy(360f, 2f)));
            img_select.setVisible(false);
            addActor(img_select);
            setSize(btn_bet.getWidth(), btn_bet.getHeight());
        }

        /**
         * The rotating ring is visible exactly when the button is disabled. Here, disabled marks
         * the selected choice.
         */
        public void setButtonDisable(boolean isDisable) {
            btn_bet.setDisabled(isDisable);
            this.isDisable = isDisable;
            img_select.setVisible(this.isDisable);
        }

        /**
         * Actor does not override equals, so this compares by identity. Afterwards only btn is
         * disabled, provided it is in the list.
         */
        public void checkButtonClick(BetButton btn) {
            for (int i = 0; i < listButton.size(); i++) {
                if (listButton.get(i).equals(btn)) {
                    listButton.get(i).setButtonDisable(true);
                } else {
                    listButton.get(i).setButtonDisable(false);
                }
            }
        }

        /**
         * The int amount is widened to long, and the label is reformatted from it.
         */
        public void setMoneyBet(int moneyBet) {
            this.betOdds = moneyBet;
            btn_bet.setText(BaseInfo.formatmoney(betOdds) + "");
        }

        public void setClicked() {
            btn_bet.precessClicked();
        }
    }
}
