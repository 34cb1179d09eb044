/*
 * Builds a scrollable BauCua history panel: a background, a yellow title, a framed column-heading
 * row and a vertically scrolling table of result rows. initGroup lays out the fixed parts once,
 * measuring each from bkg at the group's origin, and the group takes bkg's size. onShowHistory,
 * called by the owning dialog before it shows, empties the table and adds one BauCuaHistoryTab per
 * entry of BaseInfo.gI().historyBauCua, in list order.
 */
package com.telririo.svip.dialog.baucua;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaHistoryTab;

public class GroupHistoryBauCua extends BaseGroup {
    private Image bkg, khungInfo, bkg_baucua_history;
    private Label lblTitle;
    private ScrollPane scrollPane;
    private Table table;

    public GroupHistoryBauCua(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        // init bkg
        bkg = new Image(ResourceManager.shared().bkg_alert);
        khungInfo = new MyImage("ls_to");
        bkg.setOrigin(Align.center);
        addActor(bkg);
        khungInfo.setWidth(608);
        // khungInfo is placed before the group is sized, so its 145-pixel offset below bkg's top
        // relies on bkg sitting at the group origin.
        khungInfo.setPosition(bkg.getX(Align.center) - khungInfo.getWidth() / 2, bkg.getY(Align.top) - 145);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin((getWidth() / 2), (getHeight() / 2));

        // init title
        lblTitle = new Label("LỊCH SỬ", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        addActor(lblTitle);

        // init bkg list
        bkg_baucua_history = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(bkg_baucua_history);
        // Added after bkg_baucua_history so the frame draws above that backdrop, since scene2d
        // draws children in insertion order.
        addActor(khungInfo);
        bkg_baucua_history.setPosition(10, 10);
        // Height is the region's own height plus 70; a 200-pixel region, for example, gives 270.
        bkg_baucua_history.setSize(bkg.getWidth() - 20, bkg_baucua_history.getHeight() + 70);

        Label lbl_title = new Label("     STT             nga\u0300y                           Kết quả                            Đặt                  Trả lại",
                FontManager.getInstance().lblFont_Dialog_Content());
        lbl_title.setColor(Color.WHITE);
        lbl_title.setWidth(getWidth());
        // The heading row sits 7 pixels above the frame's bottom edge and 40 pixels in from bkg's
        // left.
        lbl_title.setPosition(bkg.getX() + 40, khungInfo.getY() + 7);
        addActor(lbl_title);

        // init table
        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so long histories scroll up
        // and down only.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(600, 218);
        // Centred on bkg, then shifted 20 pixels left and placed 10 pixels above the backdrop's
        // bottom.
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2 - 20, bkg_baucua_history.getY() + 10);
        addActor(scrollPane);
        scrollPane.debug();
    }

    public void onShowHistory() {
        // Clearing first keeps repeated calls from stacking duplicate rows; with an empty history
        // the table stays empty.
        table.clear();
        int size = BaseInfo.gI().historyBauCua.size();
        for (int i = 0; i < size; i++) {
            Group group = new Group();
            BauCuaHistoryTab tabHistory = new BauCuaHistoryTab(i);
            tabHistory.debug();
            tabHistory.setResult(BaseInfo.gI().historyBauCua.get(i).result_1,
                    BaseInfo.gI().historyBauCua.get(i).result_2, BaseInfo.gI().historyBauCua.get(i).result_3);
            // The shown number is i + 1, so the first entry reads 1; roomIdBauCua is the current
            // value, the same for every row.
            tabHistory.setComponent(i + 1, BaseInfo.gI().historyBauCua.get(i).time,
                    BaseInfo.gI().roomIdBauCua,
                    BaseInfo.gI().historyBauCua.get(i).moneyCuoc,
                    BaseInfo.gI().historyBauCua.get(i).earnMoney);
            group.addActor(tabHistory);
            // Table sizes a plain Group from its width and height, so this fixes each row at 573
            // pixels wide and the tab's height.
            group.setSize(573, tabHistory.getHeight());
            table.add(group).row();
        }
    }
}
