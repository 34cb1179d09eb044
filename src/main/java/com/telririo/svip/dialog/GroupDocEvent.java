/*
 * Shows an event's text in a panel whose background height follows the content, with the text
 * inside a vertically scrolling pane. initGroup creates the background, title and a measuring
 * label once. onShow then resizes and repositions them on the render thread and rebuilds the
 * scroll pane for the given event.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.EventInfo;

public class GroupDocEvent extends BaseGroup {

    private ScrollPane scrollPane;
    private Image bkg;
    private Label lbl, title;

    public GroupDocEvent(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void onShow(final EventInfo event) {
        // Posted to the application thread so the scene graph changes run there, whatever thread
        // calls onShow.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                lbl.setText(event.content);
                if(title.equals("")) title.setText("THÔNG BÁO");

                // lbl is not added as an actor here; its preferred height for the new text only
                // drives the background. For example, a 100 px tall text gives a 450 px
                // background, centred vertically in the group.
                bkg.setSize(bkg.getWidth(), lbl.getPrefHeight()+350);
                bkg.setY(getHeight()/2-bkg.getHeight()/2);

                lbl.setY(getHeight()/2-lbl.getPrefHeight()/2);
                title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top));
                createScollPane(event);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setWidth(bkg.getWidth()-200);
        lbl = new Label("SỰ KIỆN",ResourceManager.shared().lblStyleTahoma24);

        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2, getHeight()/2);
        title = new Label("SỰ KIỆN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top)-20);
        addActor(title);

    }

    public void createScollPane(final EventInfo info) {
        mainGame.removeActor(scrollPane);

        Label label= new Label(info.content,ResourceManager.shared().lblStyleTahoma18);
        label.setAlignment(Align.center);
        label.setColor(Color.WHITE);
        scrollPane= new ScrollPane(label);

        scrollPane.setSize(bkg.getWidth()-70,bkg.getHeight()-100);
        scrollPane.setPosition(40,bkg.getY()+11);
        // Horizontal scrolling is off and vertical scrolling is on. Because the wrapped label is
        // sized to the pane width, long text scrolls downward rather than sideways.
        scrollPane.setScrollingDisabled(true,false);
        label.setSize(scrollPane.getWidth(),scrollPane.getHeight());
        label.setWrap(true);
        addActor(scrollPane);
    }
}
