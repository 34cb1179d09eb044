/*
 * Builds and animates the mini poker table: five cards in a row, the spin button with its auto
 * toggle, balance and jackpot displays, a bet selector and the result images. startSpinCard runs
 * one spin as a timed action sequence that flips the cards half a second apart. Five seconds in,
 * it shows the hand type, flies the win and sets the balance the owning stage holds, then enables
 * spinning again. Auto mode reuses the spin button's click, and autoSpinId lets a queued auto spin
 * see that a click or toggle came first. The static isStart flag marks a running spin for other
 * classes.
 */
package com.telririo.svip.stagegame.pokermini;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniTable extends Group {

    private PokerMiniStage pokerMiniStage;
    public PokerMiniMoney pokerMiniMoney;
    public PokerMiniBet pokerMiniBet;
    private PokerMiniCard card_01, card_02, card_03, card_04, card_05;
    private Image tbl_game,bg_banner,bg_nencard;
    private Image typeCard;
    private Image bg_nenspin, bg_nenspin1;
    public Image img_bigWin;
    private MyButton btn_start;
    private Image img_bg_nohu;
    public Label lbl_money_nohu;
    private SlideButton btn_auto;
    public Label lblAuto;
    public boolean isAuto = false;
    /**
     * Counter bumped by every spin click and every auto toggle; a queued auto spin fires only if
     * it still equals the value it captured.
     */
    private int autoSpinId;
    /**
     * Static, so it is shared by all instances and read by the stage's history button; set by
     * startSpinCard and cleared in its final step.
     */
    public static boolean isStart;
    public EffectNoHu effectNoHu;

    public PokerMiniTable(PokerMiniStage pokerMiniStage) {
        this.pokerMiniStage = pokerMiniStage;
        init();
    }

    private void init() {
        tbl_game = new Image(ResourceManager.shared().atlasSvip.findRegion("bantaixiu"));
        addActor(tbl_game);
        tbl_game.setTouchable(Touchable.disabled);

        // The table takes the background's size, and the card, button and label layout below is
        // computed from it.
        setSize(tbl_game.getWidth(), tbl_game.getHeight());

        card_01 = new PokerMiniCard();
        card_02 = new PokerMiniCard();
        card_03 = new PokerMiniCard();
        card_04 = new PokerMiniCard();
        card_05 = new PokerMiniCard();
        addActor(card_01);
        addActor(card_02);
        addActor(card_03);
        addActor(card_04);
        addActor(card_05);
        // The cards sit in one vertically centred row 10 px apart, each x taken from the right
        // edge of the card before it.
        card_01.setPosition(10, getHeight()/2f - card_01.getHeight()/2f);
        card_02.setPosition(card_01.getX(Align.right) + 10, card_01.getY());
        card_03.setPosition(card_02.getX(Align.right) + 10, card_01.getY());
        card_04.setPosition(card_03.getX(Align.right) + 10, card_01.getY());
        card_05.setPosition(card_04.getX(Align.right) + 10, card_01.getY());

        btn_start = new MyButton("pk_mini_spin") {
            @Override
            public void precessClicked() {
                // Bumping the id before the request cancels any auto spin already queued.
                autoSpinId++;
                SendData.onStartPokerMini(pokerMiniBet.typeSelected);
            }
        };
        // The button hangs 26 px past the table's right edge and sits 10 px above its vertical
        // centre.
        btn_start.setPosition(getWidth() - btn_start.getWidth() + 26, getHeight()/2f+10);
        System.out.println(btn_start.getWidth());
        System.out.println(btn_start.getHeight());
        btn_start.toBack();

        bg_banner = new Image(ResourceManager.shared().atlasSvip.findRegion("bn_minipoker"));
        bg_banner.setPosition(tbl_game.getX(Align.center) - bg_banner.getWidth()/2f, tbl_game.getY(Align.top)+10);
        addActor(bg_banner);

        pokerMiniMoney = new PokerMiniMoney();
        addActor(pokerMiniMoney);
        pokerMiniMoney.setPosition(80, 20);
        img_bg_nohu = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_money_bg"));
        img_bg_nohu.setPosition(80, 160);
        lbl_money_nohu = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_money_nohu.setColor(Color.GOLD);
        lbl_money_nohu.setAlignment(Align.center);
        lbl_money_nohu.setSize(img_bg_nohu.getWidth()-50, img_bg_nohu.getHeight());
        // The label is 50 px narrower than its background and starts 40 px in from its left edge.
        lbl_money_nohu.setPosition(img_bg_nohu.getX()+40, img_bg_nohu.getY());
        addActor(img_bg_nohu);
        addActor(lbl_money_nohu);
        pokerMiniMoney.setMoney(BaseInfo.gI().mainInfo.money);

        btn_auto = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("check_on"),
                ResourceManager.shared().atlasSvip.findRegion("check_off"),
                ResourceManager.shared().atlasSvip.findRegion("check_on"),
                ResourceManager.shared().atlasSvip.findRegion("check_off"),
                "Bật", "Tắt") {
            @Override
            public void precessChanged() {
                isAuto = !isAuto;
                autoSpinId++;
                // Turning auto on while a spin runs (button disabled) sends nothing now; that
                // spin's final step queues the next one because isAuto is then true.
                if (isAuto && !btn_start.getdisable()) {
                    btn_start.precessClicked();
                }
            }
        };
        addActor(btn_auto);
        // The auto toggle sits to the right of the balance display, with its label to its right.
        btn_auto.setPosition(pokerMiniMoney.getX(Align.right), pokerMiniMoney.getY()-12);
        lblAuto = new Label("TỰ ĐỘNG",
                FontManager.getInstance().lblFont_Dialog_Content());
        lblAuto.setSize(100, lblAuto.getPrefHeight());
        lblAuto.setColor(Color.GOLDENROD);
        addActor(lblAuto);
        lblAuto.setPosition(btn_auto.getX(Align.right)-1, btn_auto.getY()+18);

        initTypeCard();

        pokerMiniBet = new PokerMiniBet(3);
        pokerMiniBet.setPosition(getWidth()/2f - 160, -55);

        bg_nencard = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_card"));
        bg_nencard.setHeight(65);
        bg_nencard.setPosition(getWidth()/2f - 200, -65);
        // Added before the bet selector so it draws behind it; both sit below the table at
        // negative y.
        addActor(bg_nencard);
        addActor(pokerMiniBet);
        img_bigWin = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_bigwin"));
        img_bigWin.setOrigin(Align.center);
        addActor(img_bigWin);
        // The table is still at (0,0) here, so its centre in parent coordinates equals its local
        // centre.
        img_bigWin.setPosition(getX(Align.center), getY(Align.center), Align.center);
        // Pulses between 1.2x and normal scale each second and stays hidden until a big win.
        img_bigWin.addAction(forever(sequence(scaleTo(1.2f,1.2f,0.5f), scaleTo(1f,1f,0.5f))));
        img_bigWin.setVisible(false);

        effectNoHu = new EffectNoHu();
        effectNoHu.setPosition(tbl_game.getX()+tbl_game.getWidth()/2f-effectNoHu.getWidth()/2f, tbl_game.getY()+tbl_game.getHeight()/2f-effectNoHu.getHeight()/2f);


        bg_nenspin = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_spinnen"));
        bg_nenspin.setPosition(getWidth() - btn_start.getWidth() + 10, getHeight()/2f - 70);

        bg_nenspin1 = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_spinnen1"));
        bg_nenspin1.setPosition(bg_nenspin.getX() + 9, getHeight()/2f - 55);
        // Drawn over the spin button, so it must let the button's taps through.
        bg_nenspin1.setTouchable(Touchable.disabled);

        effectNoHu.setVisible(false);
        // Add order sets draw order: spin background, button, the overlay over the button, then
        // the jackpot effect on top of everything.
        addActor(bg_nenspin);
        addActor(btn_start);
        addActor(bg_nenspin1);
        addActor(effectNoHu);
    }

    private void initTypeCard() {
        typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        typeCard.setOrigin(Align.center);
        typeCard.setPosition(getWidth()/2f - typeCard.getWidth()/2f - 40, getHeight()/2f- typeCard.getHeight());
        addActor(typeCard);
        typeCard.addAction(forever(sequence(scaleTo(1.3f,1.3f,0.5f), scaleTo(1f,1f,0.5f))));
        typeCard.setVisible(false);
    }

    public void startSpinCard(final int _card_01, final int _card_02, final int _card_03, final int _card_04, final int _card_05, final int _typeCard) {
        // The stake comes off the shown balance at once; the balance from the stage replaces it in
        // the final step.
        pokerMiniMoney.setMoney(pokerMiniMoney.currentMoney - (long) pokerMiniBet.odds_Selected);
        // The button drops 50 px while spinning, and the final step moves it up 50 from where it
        // then is, back to its start.
        btn_start.addAction(parallel(Actions.rotateBy(-20, 0.7f), moveTo(btn_start.getX(), btn_start.getY()-50, 0.7f)));
        typeCard.setVisible(false);
        img_bigWin.setVisible(false);
        btn_start.setDisabled(true);
        isStart = true;
        // Delays in a sequence add up: cards flip at 0, 0.5, 1.0, 1.5 and 2.0 s and the result
        // step runs at 5.0 s.
        addAction(sequence(
                delay(0, run(new Runnable() {
                    @Override
                    public void run() {
                        card_01.spinCardById(_card_01);
                    }
                })),
                delay(.5f, run(new Runnable() {
                    @Override
                    public void run() {
                        card_02.spinCardById(_card_02);
                    }
                })),
                delay(.5f, run(new Runnable() {
                    @Override
                    public void run() {
                        card_03.spinCardById(_card_03);
                    }
                })),
                delay(.5f, run(new Runnable() {
                    @Override
                    public void run() {
                        card_04.spinCardById(_card_04);
                    }
                })),
                delay(.5f, run(new Runnable() {
                    @Override
                    public void run() {
                        card_05.spinCardById(_card_05);
                    }
                })),
                delay(3, run(new Runnable() {
                    @Override
                    public void run() {
                        // Type 10 is the jackpot; it skips the hand-type image and takes the
                        // effect branch below.
                        if (_typeCard != 10)
                            setTypeCard(_typeCard);
                        btn_start.addAction(parallel(rotateTo(0, 0.3f), moveTo(btn_start.getX(), btn_start.getY()+50, 0.3f)));

                        btn_start.setDisabled(false);
                        // Reads moneyWon and moneyCurrent from the stage, so updatePlayerMoney
                        // must have run before this step.
                        onFlyMoneyWon(pokerMiniStage.moneyWon);
                        setPlayerMoney(pokerMiniStage.moneyCurrent);
                        pokerMiniStage.screen.selectGameStage.updateMoney();
                        isStart = false;
                        BaseInfo.gI().isQuayPKMN = false;

                        // Types 6 to 9, and any type above 10, count as a big win.
                        if (_typeCard > 5 && _typeCard != 10) {
                            img_bigWin.setVisible(true);
                            BaseInfo.gI().start_xeng_win();
                        }
                        else if(_typeCard==10){
                            effectNoHu.setVisible(true);
                            // Clearing first drops a hide still pending from an earlier jackpot,
                            // so the effect always gets a full 4 s.
                            img_bg_nohu.clearActions();
                            BaseInfo.gI().startNhatAudio();
                            img_bg_nohu.addAction(sequence(
                                    delay(4),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            effectNoHu.setVisible(false);
                                        }
                                    })
                            ));
                        }

                        if (isAuto) {
                            // The next auto spin waits 3 s, giving time to see the result. The
                            // start request is sent only if auto is still on and no spin was
                            // requested and auto was not toggled in the meantime.
                            final int spinId = autoSpinId;
                            addAction(delay(3, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAuto && spinId == autoSpinId)
                                        btn_start.precessClicked();
                                }
                            })));
                        }
                    }
                })
        )));
    }

    public void setPlayerMoney(long money) {
        pokerMiniMoney.setMoney(money);
    }

    public void onFlyMoneyWon(long money){
        // BaseInfo's wintaisiu call runs only for a positive amount, but the fly animation starts
        // even for zero.
        if(money>0)
            BaseInfo.gI().wintaisiu();
        pokerMiniStage.setMoneyFly(money);
    }

    private void setTypeCard(int typeCard) {
        int type = typeCard;
        // typeCard is used directly as the first index into typecardRegions. The jackpot (10) has
        // no row there and shows its effect instead.
        this.typeCard.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().typecardRegions[type][0])));
        this.typeCard.setVisible(true);
    }

    /**
     * Restores the button's rotation and enables it, and leaves its height, isStart and the quay
     * flag as they are.
     */
    public void resetTable() {
        typeCard.setVisible(false);
        btn_start.addAction(rotateTo(0, 0.5f));
        btn_start.setDisabled(false);
    }

    public void setMoneyHu(long money) {
        lbl_money_nohu.setText(BaseInfo.formatMoney(money));
    }
}
