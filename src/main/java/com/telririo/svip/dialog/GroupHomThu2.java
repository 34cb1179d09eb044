/*
 * Builds and drives a scene2d mailbox panel with three tabs: the player's messages, event notices,
 * and a form for writing to an administrator. initGroup creates the frame, title, close button,
 * tab buttons and the share and delete buttons. The constructor then lays out the backgrounds, the
 * admin form and two vertical scroll panes, placing them against actors that initGroup made. show2
 * stores the message and event lists and calls initTab, which clears the shared row table and then
 * rebuilds rows with createHomthu or createEvent, or shows the admin form. Clicking a row writes
 * that item's text into one shared content label. Reading or deleting a message goes through
 * SendData and updates BaseInfo's shared message list and unread count, along with the unread
 * badges on the menu and room screens.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupHomThu2 extends BaseGroup {
    MainGame game;
    private Image bkg_nen, bkgHomThu, bkgEvent, logo_homthu;
    /**
     * table holds the clickable rows for whichever of the message or event tabs is open, and
     * initTab empties it on every call.
     */
    public Table table, table_content;
    private ScrollPane scrollPane, scrollPane_content;
    private MyButton btn_message, btn_event, btn_chatAdmin, btn_close, btnSend, btnDelete,btnShareFacebook;
    public Group gr_pmAdmin;
    private Label lblTitle, lblContent;

    /**
     * Drawn at 0.3 alpha; its x is used to place btn_message.
     */
    private Image bgUnderButton;


    private Image bkg;

    private TextArea txtToAdmin;
    /**
     * Both lists are set by show2 and read by initTab and the row builders, so show2 must run
     * before any tab button is used.
     */
    private ArrayList<MessInfo> homThu;
    private ArrayList<EventInfo> events;
    /**
     * Id of the currently selected message; btnDelete deletes this id, and it resets to the first
     * message in BaseInfo's list whenever rows are rebuilt.
     */
    private int iconMail = 0;
    /**
     * Keeps the tab-button shift in show2 to a single time, so calling show2 again does not move
     * the buttons a further 80 each call.
     */
    private boolean isMove = false;

    /**
     * The body reads bkg and btnSend, which only initGroup assigns, so initGroup must already have
     * run when this body starts; otherwise the first bkg.getX call throws a NullPointerException.
     */
    public GroupHomThu2(MainGame game, final BaseDialog dialog) {
        super(game, dialog);
        this.game = game;

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        // Grown 250 wide and 110 tall past its region size and set 10 above bkg's bottom; initTab
        // shows it only on the admin tab.
        bkg_nen.setSize(bkg_nen.getWidth() + 250, bkg_nen.getHeight() + 110);
        bkg_nen.setTouchable(Touchable.disabled);
        bkg_nen.setPosition(bkg.getX(Align.center) / 2 - bkg_nen.getWidth() / 2 + 5, bkg.getY() + 10);

        bkgHomThu = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_homthu"));
        bkgHomThu.setSize(bkgHomThu.getWidth() + 35, bkg_nen.getHeight());
        bkgHomThu.setTouchable(Touchable.disabled);
        bkgHomThu.setPosition(bkg_nen.getX(Align.left) - 1, bkg.getY() + 10);

        bkgEvent = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_grHomThu"));
        // The list background is 70 shorter than bkg_nen and starts 40 higher (y offset 50 against
        // 10), and it sits 6 left of bkg_nen.
        bkgEvent.setSize(bkgEvent.getWidth() + 106, bkg_nen.getHeight() - 70);
        bkgEvent.setTouchable(Touchable.disabled);
        bkgEvent.setPosition(bkg_nen.getX(Align.left) - 6, bkg.getY() + 50);
        addActor(bkgEvent);
        // Must come after initGroup, since createPMAdMin sizes the form from bkg and adds btnSend
        // to it.
        createPMAdMin();

        // One label serves every tab: it shows the full text of the selected message or event, or
        // the empty-list notice.
        lblContent = new Label("Nội dung thông báo", ResourceManager.shared().lblStyleTahoma20);
        lblContent.setWrap(true);
        table = new Table();
        table.align(Align.topLeft);
        table_content = new Table();
        table_content.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling stays on, so long row lists scroll up
        // and down only.
        scrollPane.setScrollingDisabled(true, false);
        // The row list fills the list background less 20 in height, raised 15 from its bottom
        // edge.
        scrollPane.setSize(bkgEvent.getWidth(), bkgEvent.getHeight() - 20);
        scrollPane.setPosition(bkgEvent.getX(), bkgEvent.getY() + 15);
        addActor(scrollPane);
        scrollPane_content = new ScrollPane(lblContent);
        scrollPane_content.setScrollingDisabled(true, false);
        // The detail pane has a fixed width of 480 at x = -150, independent of bkg, and wraps the
        // shared content label.
        scrollPane_content.setSize(480, bkgEvent.getHeight() - 45);
        scrollPane_content.setPosition(-150, bkgEvent.getY() + 30);
        addActor(scrollPane_content);
    }

    /**
     * Example: when isDoiThuong is 0, the chat tab is hidden, btn_message moves 80 right, and
     * btn_event is placed 10 past btn_message's new right edge.
     */
    public void show2(ArrayList<MessInfo> homThu, ArrayList<EventInfo> events, int tab) {
        if (BaseInfo.gI().isDoiThuong == 0) {
            if (!isMove) {
                btn_chatAdmin.setVisible(false);
                btn_message.setX(btn_message.getX() + 80);
                btn_event.setX(btn_message.getX(Align.right) + 10);
                isMove = true;
            }
        }
        this.homThu = homThu;
        this.events = events;
        // Builds the requested tab from the lists just stored; tab 0 is messages, 1 is events, 2
        // is the admin form.
        initTab(tab);
        // Moves the share button to the end of this group's children, so it draws above the scroll
        // panes and receives touches first.
        btnShareFacebook.toFront();
    }

    @Override
    public void initGroup() {
        Image bgWaiting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
        TextureAtlas.AtlasRegion bgUnderButtonRegion = ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");
        ResourceManager.shared().atlasSvip.findRegion("lineD");

        // Puts the origin at the centre of the group's current size, so any scale or rotation
        // applied to the group pivots around that point.
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bgWaiting);
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(750, 470);
        addActor(bkg);

        gr_pmAdmin = new Group();
        // The group takes the size of the waiting backdrop, and only after that are bkg and the
        // backdrop centered, because centering reads getWidth and getHeight.
        setSize(bgWaiting.getWidth(), bgWaiting.getHeight());
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);
        bgWaiting.setPosition(getWidth() / 2 - bgWaiting.getWidth() / 2, getHeight() / 2 - bgWaiting.getHeight() / 2);

        lblTitle = new Label("HÒM THƯ", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setFontScale(1.3f, 1.2f);
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setColor(Color.YELLOW);
        // The title spans bkg's full width and sits its own height plus 30 below bkg's top edge,
        // with the text centered.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);

        addActor(lblTitle);

        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        addActor(btn_close);
        // Placed 38 in from bkg's right edge and 65 below the top, less the title's height.
        btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 65);


        bgUnderButton = new Image(bgUnderButtonRegion);
        bgUnderButton.setTouchable(Touchable.disabled);
        bgUnderButton.getColor().a = 0.3f;
        bgUnderButton.setPosition(bkg.getX() + bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2 + 3, bkg.getY(Align.top) - 22 - bgUnderButton.getHeight());

        // Each tab button only calls initTab with its index; initTab then sets which of the three
        // is disabled to mark the open tab.
        btn_message = new MyButton("Tin nhắn", ResourceManager.shared().atlasSvip.findRegion("btn_tn2")
                , FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(0);
            }
        };
        btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_tn1")));

        btn_event = new MyButton("Sự kiện", ResourceManager.shared().atlasSvip.findRegion("btn_tn2")
                , FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(1);

            }
        };
        btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_tn1")));

        btn_chatAdmin = new MyButton("Chat Admin", ResourceManager.shared().atlasSvip.findRegion("btn_tn2")
                , FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(2);

            }
        };
        btn_chatAdmin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_tn1")));

        btn_event.setSize(150, 50);
        btn_chatAdmin.setSize(150, 50);
        btn_message.setSize(150, 50);

        btn_message.setPosition(bgUnderButton.getX() + btn_message.getWidth() / 2 + 45, bkg.getY(2) - 150);
        // With bkg 750 wide and buttons 150 wide: btn_event x = 46.875 - 75 - 30 = -58.125, so its
        // right edge is 91.875 and btn_chatAdmin starts at 91.875 + 75 = 166.875.
        btn_event.setPosition(bkg.getWidth() / 16 - btn_event.getWidth() / 2 - 30, btn_message.getY());
        btn_chatAdmin.setPosition(btn_event.getX(Align.right) + btn_event.getWidth() / 2, btn_message.getY());

        // Its own click hook is empty; the send behaviour comes from the ClickListener that
        // createPMAdMin adds.
        btnSend = new MyButton("Gửi", "btn_dialog1", FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
            }
        };
        btnShareFacebook=new MyButton(ResourceManager.shared().atlasSvip.findRegion("fbShare2")){
            @Override
            public void precessClicked() {
                // Posted with Gdx.app.postRunnable, so the screenshot and then the share call run
                // on the rendering thread at the next frame, not inside the input handler.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.ui.takeScreenShot();
                        mainGame.ui.shareLevelVip();
                    }
                });
            }
        };
        // Centered on x = 0 and placed 300 below the tab buttons.
        btnShareFacebook.setPosition(0-btnShareFacebook.getWidth()/2,btn_chatAdmin.getY()-300);


        btnDelete = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_x_vuong")) {
            @Override
            public void precessClicked() {
                // Hides this dialog before asking, and the dismiss callback reopens the mailbox
                // itself when the user confirms.
                dialog.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn xóa tin nhắn này?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Res.onClickOk is read once the confirm dialog closes; when the user
                        // declined, nothing is sent and the mailbox stays hidden.
                        if (Res.onClickOk) {
                            // Sends the delete for iconMail first, then removes that message from
                            // BaseInfo's shared list so the reopened list no longer shows it.
                            SendData.onDelMessage(iconMail);

                            for (int i = 0; i < BaseInfo.gI().allMess.size(); i++) {
                                if (BaseInfo.gI().allMess.get(i).id == iconMail) {
                                    BaseInfo.gI().allMess.remove(BaseInfo.gI().allMess.get(i));
                                }
                            }
                            // When no messages remain, iconMail keeps the deleted id, and the
                            // reopened tab 0 shows the empty notice.
                            if (BaseInfo.gI().allMess.size() > 0)
                                iconMail = BaseInfo.gI().allMess.get(0).id;
                            // Reopens the mailbox on the messages tab with the updated global
                            // lists, which rebuilds every row.
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                        }

                    }
                });


            }
        };
        btnDelete.setSize(40, 40);
        // Fixed spot with a fixed 40 by 40 size; initTab shows it only when the messages tab has
        // rows.
        btnDelete.setPosition(320, -140);

        addActor(btn_message);
        addActor(btn_event);
        addActor(btn_chatAdmin);
        addActor(btnShareFacebook);
        addActor(btnDelete);


    }

    /**
     * Expects a non-empty list, because it reads homThu.get(0) after the loop; initTab calls it
     * only when size() > 0.
     */
    public void createHomthu(ArrayList<MessInfo> homThu) {
        final MyButton[] bkgRowEvent = new MyButton[homThu.size()];
        final Image[] iconMessage = new Image[homThu.size()];

        // The initial selection comes from BaseInfo's global list, not from the argument, so the
        // two lists are expected to share the same first message.
        if (BaseInfo.gI().allMess.size() > 0) {
            iconMail = BaseInfo.gI().allMess.get(0).id;
        }

        // The dark gray from this style is overridden to white on each summary label further down.
        Label.LabelStyle style = new Label.LabelStyle(FontManager.getInstance().font_notoSans18, Color.DARK_GRAY);

        for (int i = 0; i < homThu.size(); i++) {
            Group group = new Group();
            // temp fixes this row's index so the click handler can reach its own icon in the
            // array.
            final int temp = i;
            final MessInfo message = homThu.get(i);
            bkgRowEvent[i] = new MyButton("", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), ResourceManager.shared().fonttahoma18, Color.DARK_GRAY) {
                @Override
                public void precessClicked() {
                    // On click: remember the id for delete, show the open-mail icon, mark the
                    // message read on the server once, then show its full text and select this
                    // row.
                    iconMail = message.id;
                    iconMessage[temp].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open")));
                    if (message.isread == 0) {
                        SendData.onReadMessage(message.id);
                        message.isread = 1;
                        // The >= 1 guard keeps the unread counter from going below zero.
                        if (BaseInfo.gI().soTinNhan >= 1) {
                            BaseInfo.gI().soTinNhan--;
                        }
                    }

                    lblContent.setText("Từ:  " + message.guitu + "\n" + "Lúc: " + message.guiLuc + "\n" + message.noiDung);
                    this.setDisabled(true, false);
                    // Re-enables every row first and then disables this one, so only the clicked
                    // row shows the selected look.
                    for (int i = 0; i < homThu.size(); i++) {
                        bkgRowEvent[i].setDisabled(false, false);
                    }
                    this.setDisabled(true, false);
                    // The menu and room badges show the count only while it is above zero; at zero
                    // both are hidden and their text is set to 0.
                    if (BaseInfo.gI().soTinNhan > 0) {
                        game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.menu.iconUnread.setVisible(true);
                        game.mainScreen.menu.lblUnread.setVisible(true);
                        game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.room.iconUnread.setVisible(true);
                        game.mainScreen.room.lblUnread.setVisible(true);
                    } else {
                        game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.menu.iconUnread.setVisible(false);
                        game.mainScreen.menu.lblUnread.setVisible(false);
                        game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.room.iconUnread.setVisible(false);
                        game.mainScreen.room.lblUnread.setVisible(false);
                    }
                    if (message.isread == 1) {
                        iconMessage[temp] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open"));
                    } else {
                        iconMessage[temp] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail"));
                    }
                }
            };
            bkgRowEvent[i].setSize(160, 55);
            bkgRowEvent[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));
            bkgRowEvent[i].setSize(160, 55);
            group.addActor(bkgRowEvent[i]);

            System.out.println("is read: " + message.isread);

            // The starting icon follows the isread flag from the server: 1 gives the open
            // envelope, any other value the closed one.
            if (message.isread == 1) {
                iconMessage[i] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open"));
            } else {
                iconMessage[i] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail"));
            }
            Image titleLine = new Image(ResourceManager.shared().atlasSvip.findRegion("titleBangxephang"));


            // The divider is 45 shorter than the 160-wide row and drawn at 0.7 alpha.
            titleLine.setSize(bkgRowEvent[i].getWidth() - 45, 3);
            titleLine.getColor().a = 0.7f;
            bkgRowEvent[i].addActor(iconMessage[i]);
            iconMessage[i].setSize(iconMessage[i].getWidth(), iconMessage[i].getHeight());
            iconMessage[i].setPosition(5, bkgRowEvent[i].getHeight() / 2 - iconMessage[i].getHeight() / 2);

            String time = "";
            // Only a time longer than 10 characters is cut to its first 10; for example, 19
            // characters become 10, while 10 or fewer leave time empty.
            if (message.guiLuc.length() > 10) {
                time = message.guiLuc.substring(0, 10);
            }
            Label lblTime = new Label("Lúc: " + time, ResourceManager.shared().lblStyleTahoma18);
            lblTime.setColor(Color.WHITE);
            lblTime.setPosition(iconMessage[i].getX() + iconMessage[i].getWidth() + 30, 10);
            lblTime.setTouchable(Touchable.disabled);
            Label lblFrom = new Label("Từ:  " + message.guitu, ResourceManager.shared().lblStyleTahoma18);
            lblFrom.setColor(Color.WHITE);
            lblFrom.setPosition(270, 10);
            lblFrom.setTouchable(Touchable.disabled);


            // The row preview keeps the first 9 characters: a 25-character message shows 9, and a
            // message of 9 or fewer shows in full.
            String summary = message.noiDung.length() > 9 ? message.noiDung.substring(0, 9) : message.noiDung;
            Label lblSummary = new Label(summary, style);
            lblSummary.setColor(Color.WHITE);
            group.addActor(lblSummary);
            lblSummary.setSize(155, bkgRowEvent[i].getHeight());
            lblSummary.setAlignment(Align.center);
            lblSummary.setWrap(true);
            // The preview starts just right of the icon and spans the row's height, centered and
            // wrapped within 155.
            lblSummary.setPosition(iconMessage[i].getX(Align.right) - 1, bkgRowEvent[i].getY());
            lblSummary.setTouchable(Touchable.disabled);
            titleLine.setY(-titleLine.getHeight());
            // Each row group is bkg's width wide and as tall as the row plus the 3-pixel divider.
            group.setSize(bkg.getWidth(), bkgRowEvent[i].getHeight() + titleLine.getHeight());

            // A padTop of -2 pulls each row 2 pixels up into the one above it, so the rows stack
            // with no gap.
            table.add(group).padTop(-2);
            table.row();
        }
        // The first row starts selected, matching the detail text set at the end of this method.
        bkgRowEvent[0].setDisabled(true, false);
        // An unread first message is marked read at once, in both this list and BaseInfo's global
        // list, and the unread counter drops by one, the same as a click would.
        if (homThu.get(0).isread == 0) {
            iconMessage[0].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("icon_mail")));
            SendData.onReadMessage(homThu.get(0).id);
            homThu.get(0).isread = 1;
            BaseInfo.gI().allMess.get(0).isread = 1;
            if (BaseInfo.gI().soTinNhan >= 1) {
                BaseInfo.gI().soTinNhan--;
            }
        }
        if (BaseInfo.gI().soTinNhan > 0) {
            game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.menu.iconUnread.setVisible(true);
            game.mainScreen.menu.lblUnread.setVisible(true);
            game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.room.iconUnread.setVisible(true);
            game.mainScreen.room.lblUnread.setVisible(true);
        } else {
            game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.menu.iconUnread.setVisible(false);
            game.mainScreen.menu.lblUnread.setVisible(false);
            game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.room.iconUnread.setVisible(false);
            game.mainScreen.room.lblUnread.setVisible(false);
        }
        lblContent.setVisible(true);
        // Fills the detail pane with the first message's sender, time and full text.
        lblContent.setText("Từ:  " + homThu.get(0).guitu + "\n" + "Lúc: " + homThu.get(0).guiLuc + "\n" + homThu.get(0).noiDung);
    }

    /**
     * The rows and the array size come from the events field that show2 stored.
     */
    public void createEvent(ArrayList<EventInfo> list) {
        final MyButton[] bkgRow = new MyButton[events.size()];
        for (int i = 0; i < events.size(); i++) {
            Group group = new Group();
            final EventInfo event = events.get(i);
            bkgRow[i] = new MyButton("", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
                @Override
                public void precessClicked() {
                    lblContent.setText(event.content);
                    for (int i = 0; i < events.size(); i++) {
                        bkgRow[i].setDisabled(false, false);
                    }
                    this.setDisabled(true, false);
                }
            };
            bkgRow[i].setSize(160, 55);

            bkgRow[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));
            bkgRow[i].setSize(160, 55);
            group.addActor(bkgRow[i]);

            Image icon = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_sukien"));
            Image titleLine = new Image(ResourceManager.shared().atlasSvip.findRegion("titleBangxephang"));
            titleLine.setSize(bkgRow[i].getWidth() - 45, 3);
            titleLine.getColor().a = 0.7f;

            // The label below is positioned from the icon's right edge, 5 pixels past x = 15 plus
            // the icon width.
            icon.setPosition(15, 11);

            // Previews the first 10 characters; a 30-character event shows 10, and one of 10 or
            // fewer shows whole.
            String summary = event.content.length() > 10 ? event.content.substring(0, 10) : event.content;

            Label label = new Label(summary, ResourceManager.shared().lblFontNew16);
            group.addActor(label);

            label.setColor(Color.WHITE);
            label.setSize(140, 55);
            label.setPosition(icon.getX(Align.right) + 5, bkgRow[i].getY() - 5);
            label.setWrap(true);
            label.setTouchable(Touchable.disabled);
            titleLine.setY(-titleLine.getHeight());
            group.setSize(bkg.getWidth(), bkgRow[i].getHeight() + titleLine.getHeight());

            // Unlike message rows, event rows stack with no overlap.
            table.add(group).padTop(0);
            table.row();
        }
        // The first event starts selected and its text fills the detail pane.
        bkgRow[0].setDisabled(true, false);
        lblContent.setVisible(true);
        lblContent.setText(events.get(0).content);
    }


    /**
     * Needs bkg, gr_pmAdmin and btnSend from initGroup; with bkg at 750 wide the form is 500 by
     * 260, centered on bkg and 46.5 above its bottom.
     */
    public void createPMAdMin() {
        gr_pmAdmin.setSize(bkg.getWidth() - 250, 260);
        gr_pmAdmin.setPosition(bkg.getX(Align.center) - gr_pmAdmin.getWidth() / 2, bkg.getY(Align.bottom) + 46.5f);
        addActor(gr_pmAdmin);

        txtToAdmin = new TextArea("", ResourceManager.shared().skin);
        txtToAdmin.setStyle(ResourceManager.shared().txtStyleChatMess);
        txtToAdmin.getStyle().font = ResourceManager.shared().fonttahoma20;


        // Calling show(false) on the platform keyboard keeps it closed; typing goes through the
        // game's own keyboard2, which is bound to this text area.
        final TextField.OnscreenKeyboard keyboard = new TextField.DefaultOnscreenKeyboard();
        txtToAdmin.setPasswordCharacter('*');
        txtToAdmin.setPasswordMode(false);
        txtToAdmin.setMessageText("Nhập nội dung gửi đến quản trị viên.");
        txtToAdmin.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                keyboard.show(false);
                mainGame.mainScreen.keyboard2.onAddKeyBoard();
                mainGame.mainScreen.keyboard2.onSetTextArea(txtToAdmin);
                // Opens keyboard2 with a Done button and this group passed in; its dismiss
                // callback does nothing.
                mainGame.mainScreen.keyboard2.onShow1("Done", false, GroupHomThu2.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });

            }
        });
        // Adds 10 of top padding on the style's background.
        txtToAdmin.getStyle().background.setTopHeight(10);
        // The text area is 590 by 271 with a 750-wide bkg, so it is 90 wider than its 500-wide
        // group and starts 45 left of it.
        txtToAdmin.setSize(bkg.getWidth() - 160, gr_pmAdmin.getHeight() + 11);
        txtToAdmin.setColor(Color.YELLOW);
        txtToAdmin.setPosition(-45, 0);


        txtToAdmin.setAlignment(Align.left);

        gr_pmAdmin.addActor(txtToAdmin);

        // The send button is centered under the form and sits 20 below the group's bottom edge.
        btnSend.setPosition(gr_pmAdmin.getWidth() / 2 - btnSend.getWidth() / 2, -20);
        btnSend.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Empty text or text over 200 characters only shows a notice: 201 characters are
                // refused and 200 are sent.
                if (txtToAdmin.getText().length() == 0)
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn phải nhập nội dung !");
                else {
                    if (txtToAdmin.getText().length() > 200) {
                        mainGame.mainScreen.dialogThongBao.onShow("Nội dung không vượt quá 200 kí tự !");
                    } else {
                        // After sending, the text area is cleared and the whole dialog closes.
                        SendData.onGopY(txtToAdmin.getText());
                        txtToAdmin.setText("");
                        dialog.onHide();
                    }

                }
            }
        });
        gr_pmAdmin.addActor(btnSend);

    }

    /**
     * Needs show2 to have stored the lists, since tabs 0 and 1 call size() on them. Any tab value
     * other than 0, 1 or 2 only empties the tables.
     */
    public void initTab(int tab) {
        table.clear();
        table_content.clear();
        switch (tab) {
            case 0:
                // With messages, the list background, share button and delete button are shown and
                // the rows are built; with none, they are hidden and the notice goes into the
                // detail label.
                if (homThu.size() > 0) {
                    btnShareFacebook.setVisible(true);
                    bkgEvent.setVisible(true);
                    btnDelete.setVisible(true);
                    createHomthu(homThu);
                    btnDelete.toFront();
                } else {
                    bkgEvent.setVisible(false);
                    btnShareFacebook.setVisible(false);
                    btnDelete.setVisible(false);
                    // The leading spaces push the notice right inside the fixed-width detail pane.
                    lblContent.setText("              Bạn không còn thư nào! ");
                }
                bkg_nen.setVisible(false);
                gr_pmAdmin.setVisible(false);
                scrollPane.setVisible(true);
                // The messages tab button is disabled with black to mark the open tab, while the
                // other two are enabled.
                btn_chatAdmin.setDisabled(false, true);
                scrollPane_content.setVisible(true);
                btn_message.setDisabled(true, Color.BLACK);
                btn_event.setDisabled(false, true);
                break;
            case 1:
                if (events.size() > 0) {
                    bkgEvent.setVisible(true);
                    btnShareFacebook.setVisible(true);
                    createEvent(events);
                } else {
                    bkgEvent.setVisible(false);
                    lblContent.setText("          Hiện tại không còn event nào!");
                    btnShareFacebook.setVisible(false);
                }
                // Delete applies only to messages, so it is hidden on the events tab whether or
                // not any events exist.
                btnDelete.setVisible(false);
                bkg_nen.setVisible(false);
                gr_pmAdmin.setVisible(false);
                btn_chatAdmin.setDisabled(false, true);

                scrollPane.setVisible(true);
                scrollPane_content.setVisible(true);
                btn_message.setDisabled(false, false);
                btn_event.setDisabled(true, Color.BLACK);
                break;
            case 2:
                // The admin form replaces both scroll panes and both list backgrounds, and share
                // and delete are hidden.
                bkgHomThu.setVisible(false);
                if (scrollPane != null) {
                    scrollPane.setVisible(false);
                }
                bkgEvent.setVisible(false);
                btnDelete.setVisible(false);

                bkg_nen.setVisible(true);
                gr_pmAdmin.setVisible(true);
                btn_message.setDisabled(false, true);
                btn_event.setDisabled(false, true);
                btn_chatAdmin.setDisabled(true, Color.BLACK);
                gr_pmAdmin.setVisible(true);
                // With childrenOnly, the form group itself ignores touches, but the text area and
                // send button inside it still receive them.
                gr_pmAdmin.setTouchable(Touchable.childrenOnly);
                if (scrollPane_content != null) {
                    scrollPane_content.setVisible(false);
                }
                btnShareFacebook.setVisible(false);

                break;
        }

    }
}
