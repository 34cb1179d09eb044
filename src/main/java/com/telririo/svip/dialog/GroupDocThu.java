/*
 * Displays one inbox message, with its sender, send time and body, and places the body in a
 * vertically scrolling pane under an icon and a row of asterisks that serves as a divider.
 * initGroup builds the fixed actors with starting positions. onShow, on the render thread, resizes
 * the background and lays out the header row from its new top, then createScollPane fills in the
 * texts and rebuilds the pane.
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
import com.telririo.svip.object.MessInfo;

public class GroupDocThu extends BaseGroup {
    private ScrollPane scrollPane;
    private Image bkg;
    private Label lblmes, lblFrom, lblTime, title, aa;
    private Image img;

    public GroupDocThu(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void onShow(final MessInfo message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The background becomes lblmes's height plus 250 and is centred vertically in the
                // group, whose own size stays as set in initGroup. Each header actor below is then
                // placed relative to the new top.
                bkg.setSize(bkg.getWidth(), lblmes.getHeight()+250);
                bkg.setY(getHeight()/2-bkg.getHeight()/2);
                img.setPosition(20, bkg.getY(Align.top)-110);
                lblFrom.setPosition(img.getX()+img.getWidth()+5,img.getY()+15);
                lblTime.setPosition(210, lblFrom.getY());
                aa.setPosition(20, img.getY()-5-aa.getHeight());
                createScollPane(message);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setWidth(bkg.getWidth()-150);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2, getHeight()/2);

        title = new Label("TIN NHẮN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top)-35);
        addActor(title);

        // lblmes is not added as an actor here; it only holds the body text so its height can be
        // measured.
        lblmes = new Label("TIN NHẮN",ResourceManager.shared().lblStyleTahoma18);

        img=new Image(ResourceManager.shared().atlasSvip.findRegion("icon_thu_dong"));
        img.setPosition(22,bkg.getY(Align.top)-95);
        addActor(img);
        lblFrom = new Label("",ResourceManager.shared().lblStyleTahoma18);
        lblFrom.setWidth(195-img.getWidth());
        addActor(lblFrom);
        lblFrom.setPosition(img.getX()+img.getWidth()-4,img.getY()+20);
        lblTime = new Label("",ResourceManager.shared().lblStyleTahoma18);
        addActor(lblTime);
        lblTime.setPosition(215,lblFrom.getY());

        aa = new Label("**********************************",ResourceManager.shared().lblStyleTahoma14);

        // Giving the divider the full background width with centred text keeps the asterisks
        // centred across the panel.
        aa.setWidth(bkg.getWidth());
        aa.setAlignment(Align.center);
        aa.setPosition(0, img.getY()-10-aa.getHeight());
        addActor(aa);
    }

    public void createScollPane(MessInfo info) {
        mainGame.removeActor(scrollPane);

        // Concatenating with an empty string turns a null body into the literal text "null".
        Label label= new Label(""+info.noiDung,ResourceManager.shared().lblStyleTahoma18);
        lblmes.setText(info.noiDung);

        scrollPane= new ScrollPane(label);


        // The pane is 50 px narrower than the background and centred across it, and 155 px shorter
        // so it stays below the header. Its bottom sits 12 px above the background's bottom.
        scrollPane.setSize(bkg.getWidth()-50,bkg.getHeight()-155);
        scrollPane.setPosition(bkg.getWidth()/2-scrollPane.getWidth()/2,bkg.getY()+12);
        scrollPane.setScrollingDisabled(true,false);
        label.setSize(scrollPane.getWidth(),scrollPane.getHeight());
        label.setAlignment(Align.top);
        label.setPosition(20,scrollPane.getY(Align.top)-10 - label.getHeight());

        label.setWrap(true);
        addActor(scrollPane);

        lblFrom.setText("Từ: "+info.guitu);
        lblTime.setText("Lúc: "+info.guiLuc);
    }

}
