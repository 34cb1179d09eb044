/*
 * Notice panel with two modes: a free-text message in a vertically scrolling pane, or a contact
 * block of a hotline and two mail lines. Both show methods post their updates with
 * Gdx.app.postRunnable so the label changes run on the render thread, and each hides the labels of
 * the other mode. initGroup must run before either show, because both use the labels and bkg it
 * creates. The OK button calls the optional clickOK listener and then hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupThongBao extends BaseGroup {
    /**
     * Background image; its size sets the group size, the label widths and the scroll pane size.
     */
    Image bkg;
    public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }
    private ScrollPane scrollPane;
    private Label lblTitle, lblConttent, lblHotLine, lblDoiThong, lblNapTien;
    private MyButton btnOK;
    public void show(final String content) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(false);
                lblDoiThong.setVisible(false);
                lblHotLine.setVisible(false);
                lblConttent.setVisible(true);
                lblConttent.setText(content);
                // A new ScrollPane is built on every call; wrapping lblConttent moves the label
                // out of this group into the pane, because a scene2d actor has only one parent.
                scrollPane = new ScrollPane(lblConttent);
                // The pane is 120 narrower and 200 shorter than bkg, centred, with its bottom 80
                // above bkg's bottom and so above the OK button at y 15.
                scrollPane.setSize(bkg.getWidth() - 120, bkg.getHeight() - 200);
                scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2,
                        bkg.getY() + 80);
                // Horizontal scrolling is off and vertical scrolling is on; the label is sized to
                // the pane and wraps, so long text scrolls downward.
                scrollPane.setScrollingDisabled(true, false);
                lblConttent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
                lblConttent.setAlignment(Align.center, Align.center);
                lblConttent.setWrap(true);
                addActor(scrollPane);
            }
        });

    }
    public void show(final String hotline, final String mailDoiThuong, final String mailNapTien) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(true);
                lblDoiThong.setVisible(true);
                lblHotLine.setVisible(true);
                // Hiding lblConttent blanks any pane left from an earlier free-text show while the
                // contact lines are visible.
                lblConttent.setVisible(false);
                // Each line is a fixed prefix followed by the value passed in.
                lblHotLine.setText("Hotline : " + hotline);
                lblDoiThong.setText("H\u00F4\u0303 tr\u01A1\u0323 \u0111\u00F4\u0309i th\u01B0\u01A1\u0309ng Email : " + mailDoiThuong);
                lblNapTien.setText("H\u00F4\u0303 tr\u01A1\u0323 na\u0323p ti\u00EA\u0300n : " + mailNapTien);

            }
        });

    }
    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setOrigin(Align.center);
        bkg.setWidth(bkg.getWidth());
        addActor(bkg);
        // The group is 10 larger than the background in each direction, so children are centred on
        // bkg's centre rather than the group's.
        setSize(bkg.getWidth() + 10, bkg.getHeight() + 10);
        setOrigin(getWidth() / 2, getHeight() / 2);
        {
            lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
            lblTitle.setWidth(getWidth());
            lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 40);
            lblTitle.setAlignment(Align.center);
            lblTitle.setColor(Color.WHITE);
            lblTitle.setWrap(true);
            addActor(lblTitle);

            lblConttent = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma22);
            lblConttent.setWidth(getWidth() - 150);
            lblConttent.setColor(Color.YELLOW);
            lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth() / 2,
                    getHeight() / 2 + 20);
            lblConttent.setAlignment(Align.center, Align.topLeft);
            lblConttent.setWrap(true);

            lblDoiThong = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
            lblDoiThong.setWidth(getWidth() - 150);
            lblDoiThong.setColor(Color.WHITE);
            // The contact lines stack around the middle: lblHotLine at height/2+50, lblDoiThong at
            // height/2-30, and lblNapTien one label height below lblDoiThong; all three use
            // lblDoiThong's width for their x offset.
            lblDoiThong.setPosition(bkg.getX() + bkg.getWidth()/2 - lblDoiThong.getWidth() / 2,
                    getHeight() / 2 - 30);
            lblDoiThong.setAlignment(Align.center, Align.topLeft);
            lblDoiThong.setWrap(true);

            lblNapTien = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
            lblNapTien.setWidth(getWidth() - 150);
            lblNapTien.setColor(Color.WHITE);
            lblNapTien.setPosition(bkg.getX() + bkg.getWidth()/2 - lblDoiThong.getWidth() / 2,
                    lblDoiThong.getY() - lblDoiThong.getHeight());
            lblNapTien.setAlignment(Align.center, Align.topLeft);
            lblNapTien.setWrap(true);

            lblHotLine = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
            lblHotLine.setWidth(getWidth() - 150);
            lblHotLine.setColor(Color.valueOf("733609"));
            lblHotLine.setPosition(bkg.getX() + bkg.getWidth()/2 - lblDoiThong.getWidth() / 2,
                    getHeight() / 2 + 50);
            lblHotLine.setAlignment(Align.center, Align.topLeft);
            lblHotLine.setWrap(true);

            addActor(lblConttent);
            addActor(lblDoiThong);
            addActor(lblNapTien);
            addActor(lblHotLine);
            // clickOK is read at click time, so a listener assigned after initGroup still runs;
            // when it is null, the click goes straight to hiding.
            btnOK = new MyButton("Đồng ý", "btn_dialog1",
                    FontManager.getInstance().font_notoSans22) {
                @Override
                public void precessClicked() {
                    if (clickOK != null) clickOK.onChildScrDismiss();
                    dialog.onHide();
                }
            };
            btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 15);
            addActor(btnOK);
        }
    }
    /**
     * Assigned by callers; it is called once per OK press when non-null, before the dialog hides.
     */
    public ChildScrListener clickOK;
}
