/*
 * A balance panel: a background with a blue label. setMoney stores the value in currentMoney and
 * shows it formatted with BaseInfo.formatMoney.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniMoney extends Group {
    private Image background;
    public long currentMoney;
    private Label lbl_money;

    public PokerMiniMoney() {
        init();

    }

    private void init() {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money_user"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        lbl_money = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_money.setAlignment(Align.center);
        lbl_money.setColor(Color.BLUE);
        addActor(lbl_money);
        // The label's x is fixed at 80. It is centered vertically by its preferred height, then
        // raised 10 units.
        lbl_money.setPosition(80f, getHeight() / 2f - lbl_money.getPrefHeight() / 2f + 10f);
    }
    public void setMoney(long money){
        currentMoney = money;
        // currentMoney keeps the last value shown, so other code can read it without parsing the
        // label.
        lbl_money.setText(BaseInfo.formatMoney(currentMoney));
    }
}
