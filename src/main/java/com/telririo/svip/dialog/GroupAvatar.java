/*
 * Builds the avatar picker: a background with a title, and a vertically scrolling grid of avatar
 * buttons, five per row, each framed by a khung_ava image. Each button carries its avatar index as
 * its name, and a click parses that index back to act on it. When dialogNhapSDT is showing, the
 * choice goes to that dialog. Otherwise it is either refused as the current avatar, or stored in
 * BaseInfo and sent through SendData, after which the owning dialog hides.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupAvatar extends BaseGroup {
    private Image bkg;
    private Image khung_ava;
    private Label lblTitle;
    private ScrollPane scrollPane;

    public GroupAvatar(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        bkg.setTouchable(Touchable.disabled);
        bkg.setWidth(bkg.getWidth());
        // The group takes the background's size, and the origin is centred so any scaling or
        // rotation of the group pivots on its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bkg);
        lblTitle = new Label("ĐỔI AVATAR", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        // Centred horizontally on the background and placed 20 units below its top edge, offset by
        // the label's preferred height.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2f, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        addActor(lblTitle);
        createScollPane();
    }

    private void createScollPane() {
        Table tableAva = new Table();
        tableAva.pad(5).defaults().expandY().space(10);
        for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
            // Starts a new row before indices 0, 5, 10 and so on, so index 7 lands in the second
            // row, third column.
            if (i % 5 == 0) tableAva.row();
            final Group gr = new Group();
            // The index string becomes the button's name, and precessClicked reads it back with
            // Integer.parseInt, so the name must stay numeric.
            final MyButton btnAva = new MyButton(ResourceManager.shared().avatars[i], i + "") {
                @Override
                public void precessClicked() {
                    // While the phone-number dialog is open, the pick only updates that dialog;
                    // nothing is stored in BaseInfo or sent.
                    if (GroupAvatar.this.mainGame.mainScreen.dialogNhapSDT.isShowing) {
                        GroupAvatar.this.mainGame.mainScreen.dialogNhapSDT.setAva(Integer.parseInt(getName()));
                        GroupAvatar.this.dialog.onHide();
                    } else if (BaseInfo.gI().mainInfo.idAvata == Integer.parseInt(getName())) {
                        GroupAvatar.this.mainGame.mainScreen.dialogThongBao.onShow("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
                    } else {
                        // The local value is updated before the server call, so it reflects the
                        // new avatar at once.
                        BaseInfo.gI().mainInfo.idAvata = Integer.parseInt(getName());
                        SendData.onUpdateAvata(Integer.parseInt(getName()));
                        GroupAvatar.this.dialog.onHide();
                    }
                }
            };
            // The holder is 18 units larger than the button in each dimension, leaving room for
            // the frame around it.
            gr.setSize(btnAva.getWidth() + 18, btnAva.getHeight() + 18);
            khung_ava = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_ava"));
            btnAva.setSize(btnAva.getWidth(), btnAva.getHeight());
            btnAva.setPosition(btnAva.getX() + 5, btnAva.getY() + 5);
            btnAva.setPosition(-1, -5);
            // Centres the frame on the button, shifted 1 unit left and 3 units down.
            khung_ava.setPosition(btnAva.getWidth() / 2f - khung_ava.getWidth() / 2f - 1, btnAva.getHeight() / 2f - khung_ava.getHeight() / 2f - 3);
            gr.addActor(khung_ava);
            // Added after the frame so the button draws on top and is hit first by touches.
            gr.addActor(btnAva);

            tableAva.add(gr);
        }
        scrollPane = new ScrollPane(tableAva, ResourceManager.shared().skinSvip);
        // Horizontal scrolling is off and vertical scrolling stays on.
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 70 units narrower and 120 units shorter than the background, centred
        // horizontally and sitting 28 units above its bottom edge.
        scrollPane.setSize(bkg.getWidth() - 70, bkg.getHeight() - 120);
        scrollPane.setPosition(getWidth() / 2f - scrollPane.getWidth() / 2f, bkg.getY() + 28);
        addActor(scrollPane);
    }
}
