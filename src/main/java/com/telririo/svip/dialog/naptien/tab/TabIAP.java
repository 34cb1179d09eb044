/*
 * Hosts a GroupInapp store panel built from the parent's mainGame, and on each onShow repopulates
 * it by calling createIAP with mainGame's product ID list.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.GroupInapp;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class TabIAP extends Group {
    /**
     * Kept so that onShow can reach mainGame after construction.
     */
    private GroupNapTien2 groupNapTien2;
    private Label lbl_warn1, lbl_warn2;
    private GroupInapp groupInapp;

    public TabIAP(final GroupNapTien2 groupNapTien2) {
        this.groupNapTien2 = groupNapTien2;

        setSize(610, 350);
        // The panel is created once, here. onShow only repopulates it.
        groupInapp = new GroupInapp(groupNapTien2.mainGame);
        addActor(groupInapp);

        lbl_warn1 = new Label("Ban quản trị khuyến nghị Gamer nạp xu bằng thẻ cào sẽ nhận được nhiều Xu hơn thay vì SMS", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_warn1.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn1.setPosition(50, 350);

        lbl_warn2 = new Label("Quy định mỗi Gamer chỉ được nạp tối đa 10 sms", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_warn2.setWidth(getWidth());
        lbl_warn2.setAlignment(Align.center);
        lbl_warn2.setWrap(true);

        lbl_warn2.setPosition(20, 30);
    }

    public void onShow() {
        groupInapp.createIAP(groupNapTien2.mainGame, groupNapTien2.mainGame.listProductIDs);
    }
}
