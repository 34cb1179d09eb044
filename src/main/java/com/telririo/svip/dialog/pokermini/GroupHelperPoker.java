/*
 * Builds the poker-mini payout panel from a background, a title, an inner backdrop, a row of four
 * header labels and a vertical scroll list. initGroup lays out the fixed parts once.
 * DialogHelperPoker.onShowGroup calls onShow just before it shows the dialog, and onShow refills
 * the list and the header labels from the shared BaseInfo singleton.
 */
package com.telririo.svip.dialog.pokermini;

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
import com.telririo.svip.stagegame.pokermini.component.HelpComponent;

public class GroupHelperPoker extends BaseGroup {
    private Image bkg, bkg_poker_help;
    private ScrollPane scrollPane;
    private Table table;
    private Label lblTitle;
    private Label lbl_cuoc, lbl_cuoc_1, lbl_cuoc_2, lbl_cuoc_3;

    public GroupHelperPoker(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group takes the background's size so that its centred origin, set next, matches the
        // background's centre.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("BẢNG THƯỞNG", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2 - 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        addActor(lblTitle);

        bkg_poker_help = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(bkg_poker_help);
        // Later positions hang off this 610x270 backdrop at (10,10), so its top edge is at y =
        // 280.
        bkg_poker_help.setSize(610, 270);
        bkg_poker_help.setPosition(10, 10);

        initLabelCuoc();
        initScrollPane();
    }

    private void initLabelCuoc() {
        lbl_cuoc = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_1 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_2 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_3 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());

        lbl_cuoc.setAlignment(Align.center);
        lbl_cuoc_1.setAlignment(Align.center);
        lbl_cuoc_2.setAlignment(Align.center);
        lbl_cuoc_3.setAlignment(Align.center);

        lbl_cuoc_1.setSize(100, 40);
        lbl_cuoc_1.setSize(100, 40);
        lbl_cuoc_2.setSize(100, 40);
        lbl_cuoc_3.setSize(100, 40);

        addActor(lbl_cuoc);
        addActor(lbl_cuoc_1);
        addActor(lbl_cuoc_2);
        addActor(lbl_cuoc_3);

        // With the backdrop top at 280 and lbl_cuoc_1 40 high, lbl_cuoc sits at y = 242 and
        // lbl_cuoc_1 at y = 235. lbl_cuoc_2 and lbl_cuoc_3 follow at x = 400 and 500, each
        // starting at the previous label's right edge.
        lbl_cuoc.setPosition(210, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() + 2);
        lbl_cuoc_1.setPosition(300, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() - 5);
        lbl_cuoc_2.setPosition(lbl_cuoc_1.getX(Align.right), lbl_cuoc_1.getY());
        lbl_cuoc_3.setPosition(lbl_cuoc_2.getX(Align.right), lbl_cuoc_1.getY());
    }

    private void initScrollPane() {
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed, and the rows are 560 wide, the same width as the
        // pane.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(560, 210);
        scrollPane.setPosition(bkg_poker_help.getX() + 20, bkg_poker_help.getY() + 20);
        addActor(scrollPane);
    }

    public void onShow() {
        // Clearing first keeps repeated opens from stacking duplicate rows.
        table.clear();
        // The row count comes from poker_bet_1 alone, and poker_bet_2 and poker_bet_3 are read at
        // the same index, so they need at least as many entries. An empty list leaves the table
        // empty.
        for (int i = 0; i < BaseInfo.gI().poker_bet_1.size(); i++) {
            boolean isLast = i == BaseInfo.gI().poker_bet_1.size() - 1;
            Group group = new Group();
            HelpComponent helpComponent = new HelpComponent(i);
            helpComponent.setQuy(BaseInfo.gI().poker_bet_1.get(i).floatValue(), BaseInfo.gI().poker_bet_2.get(i).floatValue(), BaseInfo.gI().poker_bet_3.get(i).floatValue(), isLast);
            // The wrapper group is 10 px taller than the component, which gives the gap between
            // rows.
            group.setSize(560, helpComponent.getHeight() + 10);
            group.addActor(helpComponent);
            table.add(group).row();
        }
        lbl_cuoc.setText("bộ bài :");
        lbl_cuoc_1.setText("" + BaseInfo.gI().tile_bet_1);
        lbl_cuoc_2.setText("" + BaseInfo.gI().tile_bet_2);
        lbl_cuoc_3.setText("" + BaseInfo.gI().tile_bet_3);
    }
}
