/*
 * Builds the poker-mini history panel from a background, a title, an inner backdrop with four
 * column headings, and a vertical scroll list of past hands. initGroup lays out the fixed parts
 * once. DialogHistoryPoker calls onShowHistory just before it shows the dialog, and onShowHistory
 * rebuilds one row for each entry of BaseInfo's historyPokermini list.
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
import com.telririo.svip.stagegame.pokermini.component.HistoryComponent;

public class GroupHistoryPoker extends BaseGroup {
    private Image bkg, bkg_poker_history;
    private ScrollPane scrollPane;
    private Table table;
    private Label lblTitle;
    private Label lblTitle1, lblTitle2, lblTitle3, lblTitle4;

    public GroupHistoryPoker(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // Sizing the group to the background lets the centred origin, set next, match the
        // background's centre.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("LỊCH SỬ", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        addActor(lblTitle);

        bkg_poker_history = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        // The backdrop is 610x270 at (10,10), so its top edge at y = 280 anchors the headings
        // below it.
        bkg_poker_history.setSize(610, 270);
        addActor(bkg_poker_history);
        bkg_poker_history.setPosition(10, 10);

        lblTitle1 = new Label("Ngày", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle2 = new Label("Mức cược", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle3 = new Label("Nhận", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle4 = new Label("Bộ Bài", FontManager.getInstance().lblFont_Dialog_Content());

        lblTitle1.setAlignment(Align.center);
        lblTitle2.setAlignment(Align.center);
        lblTitle3.setAlignment(Align.center);
        lblTitle4.setAlignment(Align.center);

        lblTitle1.setSize(100, 40);
        lblTitle2.setSize(100, 40);
        lblTitle3.setSize(100, 40);
        lblTitle4.setSize(100, 40);

        addActor(lblTitle1);
        addActor(lblTitle2);
        addActor(lblTitle3);
        addActor(lblTitle4);

        // The headings are 40 high, so all four sit at y = 240. Their left edges step by 120, 110
        // and 140, giving x = 60, 180, 290 and 430.
        lblTitle1.setPosition(60, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle2.setPosition(lblTitle1.getX() + 120, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle3.setPosition(lblTitle2.getX() + 110, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle4.setPosition(lblTitle3.getX() + 140, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());

        initScrollPane();
    }

    private void initScrollPane() {
        table = new Table();
        // Top alignment keeps a short history pinned under the headings instead of centred in the
        // pane.
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(545, 200);
        // The pane starts at the backdrop's left edge, x = 10, and 20 px above its bottom, y = 30.
        // Its 200 px of height therefore ends at 230, below the headings at 240.
        scrollPane.setPosition(bkg_poker_history.getX(), bkg_poker_history.getY() + 20);
        addActor(scrollPane);
    }

    public void onShowHistory() {
        // Rows are rebuilt from scratch each time, so repeated opens never stack duplicate rows.
        table.clear();
        for (int i = 0; i < BaseInfo.gI().historyPokermini.size(); i++) {
            Group group = new Group();
            HistoryComponent component = new HistoryComponent(i);
            // Each entry supplies its cards, time, bet and earnMoney, and the two amounts pass
            // through BaseInfo.formatMoney before they are displayed.
            component.setArrayCard(BaseInfo.gI().historyPokermini.get(i).cards);
            component.setTime(BaseInfo.gI().historyPokermini.get(i).time);
            component.setBet(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).bet) + "");
            component.setWon(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).earnMoney) + "");
            group.addActor(component);
            // Each row is 573 wide and exactly as tall as its component, so rows touch with no gap
            // between them.
            group.setSize(558 + 15, component.getHeight());
            table.add(group).row();
        }
    }
}
