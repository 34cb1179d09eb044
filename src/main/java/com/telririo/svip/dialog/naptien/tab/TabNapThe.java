/*
 * Builds a 600×350 tab for topping up with a scratch card. Four card-type buttons act as a
 * single-choice group that sets typeCard. A scrolling table lists the rates from BaseInfo
 * list_tygia, and clicking a row sets menhgia. Two text fields take the card code and serial. The
 * constructor must run initButton before initTextBox, because initTextBox moves btn_napthe into
 * its own group and places that group relative to the first card button. It must also run
 * initLabel before initScroll, because initScroll positions the labels that initLabel creates.
 * Pressing btn_napthe checks typeCard and menhgia, then sends one network message with the
 * player's nick, card type, code, serial and chosen amount.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class TabNapThe extends Group {
    private MyTextField txtMaThe, txtSeri;
    private Label lbl_mathe, lbl_ma, lbl_seri, lbl_menhgia, lbl_khuyenmai, lbl_soxu;
    private MyButton btn_viettel, btn_vinaphone, btn_mobifone, btn_megacard, btn_napthe;
    private Image bg_menhgia, bg_khuyenmai;
    private ScrollPane scrollPane;
    private Table table;
    /**
     * typeCard starts at 2 to match the first card button, which the constructor shows as
     * selected. menhgia stays 0 until a rate row is clicked, and requestNapTien refuses to send
     * while it is 0.
     */
    private int typeCard = 2, menhgia = 0;
    private Image bkg_nentrang_the, bkg_nenden_the;
    /**
     * These lists are rebuilt by onShow with one label per rate row in each, so index i in every
     * list belongs to the same row. The click handlers walk them to recolour the chosen row.
     */
    private ArrayList<Label> listKhuyenMai, listMenhGia, listXu;
    private ArrayList<MyButton> listButton;
    /**
     * One loader fills every card button's normal and disabled images from remote pictures.
     */
    private HttpImageNew httpImageNew;

    public TabNapThe(GroupNapTien2 groupNapTien) {
        setSize(600, 350);
        httpImageNew = new HttpImageNew();
        initButton(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);
        initScroll();
    }

    private void initButton(GroupNapTien2 groupNapTien) {
        listButton = new ArrayList<>();
        // Each card button's handler first updates the selection look through checkButtonClick,
        // then stores its own card type code in typeCard. doRequestChargeMoneySimCard later writes
        // that code as a short.
        btn_viettel = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
            }
        };
        // The selected card is the one put in the disabled state (see checkButtonClick), so the
        // drawable set here, and filled by the second request below, belongs to that state.
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));

        httpImageNew.requestGift("http://item.gameserver.example/viettel2.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://item.gameserver.example/viettel1.png", btn_viettel.getImageDisable());

        btn_viettel.setSize(120, 70);
        btn_mobifone = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 0;
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));

        httpImageNew.requestGift("http://item.gameserver.example/mobi1.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://item.gameserver.example/mobi2.png", btn_mobifone.getImageDisable());

        btn_mobifone.setSize(120, 70);
        btn_vinaphone = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
        httpImageNew.requestGift("http://item.gameserver.example/vinaphone1.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://item.gameserver.example/vinaphone2.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(120, 70);
        btn_megacard = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 5;
            }
        };
        btn_megacard.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
        httpImageNew.requestGift("http://item.gameserver.example/mega1.png", btn_megacard.getImage());
        httpImageNew.requestGift("http://item.gameserver.example/mega2.png", btn_megacard.getImageDisable());
        btn_megacard.setSize(120, 70);

        /**
         * Nút Nạp Thẻ
         */
        btn_napthe = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasSvip.findRegion("btn_napthe"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // mainScreen is read through groupNapTien at click time, not at construction, so
                // mainGame and its screen only need to exist by the first click.
                requestNapTien(groupNapTien.mainGame.mainScreen);
            }
        };
        // btn_napthe is added here, but initTextBox later adds it to groupBox. In scene2d that
        // removes it from this group first, so its final parent is groupBox.
        addActor(btn_mobifone);
        addActor(btn_viettel);
        addActor(btn_napthe);
        addActor(btn_vinaphone);
        addActor(btn_megacard);
        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);
        listButton.add(btn_megacard);
        // Starting state: the first button in listButton is marked selected, matching typeCard's
        // initial 2. The other three are left enabled and faded toward alpha 0.8 over 0.8 seconds.
        listButton.get(0).setDisabled(true, false);
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
            listButton.get(i).setDisabled(false, true);
        }
        // The buttons sit in one row 15 units apart, starting at x 20. With 70-high buttons in the
        // 350-high group, the row's bottom is at 350 - 70 + 55 = 335, so the row reaches above the
        // group's own height.
        btn_viettel.setPosition(20, getHeight() - btn_viettel.getHeight() + 55);
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 15, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 15, btn_viettel.getY());
        btn_megacard.setPosition(btn_vinaphone.getX(Align.right) + 15, btn_viettel.getY());
        Label label1 = new Label("Vui lòng click chọn mệnh giá trước khi nạp", FontManager.getInstance().lblStyleNotoSans18(Color.YELLOW));
        label1.setWidth(400);
        label1.setAlignment(Align.center);
        label1.setPosition(20, btn_viettel.getY() - 30);
        addActor(label1);
    }

    /**
     * Makes the four card buttons behave like radio buttons: the clicked one is disabled as the
     * selected state and every other one is re-enabled. All of them get the same alpha action, so
     * selected and unselected differ only in that state. The match uses equals on the button
     * instances.
     */
    private void checkButtonClick(MyButton button) {
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(button)) {
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
            }
        }
    }

    /**
     * The three header labels start empty with black text. They are added after the background
     * image, so they draw on top of it.
     */
    private void initLabel() {
        lbl_mathe = new Label("Chọn nhà mạng phía trên, sau đó nhập mã thẻ và số seri vào ô\n" +
                "                                    trống tương ứng bên dưới", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
        lbl_menhgia = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_menhgia.setColor(Color.BLACK);
        lbl_khuyenmai = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_khuyenmai.setColor(Color.BLACK);
        lbl_soxu = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_soxu.setColor(Color.BLACK);

        bkg_nentrang_the = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_napthe"));
        addActor(bkg_nentrang_the);
        bkg_nentrang_the.setSize(600, 200);

        bkg_nentrang_the.setPosition(-15, 20);
        addActor(lbl_khuyenmai);
        addActor(lbl_menhgia);
        addActor(lbl_soxu);
    }

    /**
     * arayTextBox holds both fields in order and is handed to each field and to the keyboard. The
     * index values 0 and 1 set below give each field's place in it. The code field opens the
     * keyboard with "Next" and the serial field with "Xong", matching that order.
     */
    private void initTextBox(GroupNapTien2 groupNapTien) {
        Group groupBox = new Group();
        ArrayList arayTextBox = new ArrayList();
        lbl_ma = new Label("MÃ THẺ : ", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
        lbl_ma.setY(5);
        txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);
        // The code field is widened by 75 units. The serial field and the charge button are sized
        // from it, so changing this width resizes all three.
        txtMaThe.setSize(txtMaThe.getWidth() + 75, txtMaThe.getHeight());
        txtMaThe.setMessageText("Mã thẻ");
        txtMaThe.getStyle().fontColor = Color.BLACK;
        txtMaThe.getStyle().messageFontColor = Color.DARK_GRAY;
        txtMaThe.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each click adds the shared keyboard again, points it at this field and shows it
                // over groupBox with the shared field list. The dismiss callback does nothing.
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, true, "Mã Thẻ");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, groupBox, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });
        lbl_seri = new Label("SERI : ", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
        lbl_seri.setY(5);
        txtSeri = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);
        txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
        txtSeri.setMessageText("Seri");
        txtSeri.getStyle().fontColor = Color.BLACK;
        txtSeri.getStyle().messageFontColor = Color.DARK_GRAY;
        txtSeri.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtSeri, true, "Seri");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong", true, groupBox, true, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });
        arayTextBox.add(txtMaThe);
        arayTextBox.add(txtSeri);
        txtMaThe.index = 0;
        txtSeri.index = 1;
        groupBox.addActor(lbl_ma);
        groupBox.addActor(txtMaThe);
        groupBox.addActor(lbl_seri);
        groupBox.addActor(txtSeri);
        groupBox.addActor(btn_napthe);
        addActor(groupBox);
        txtMaThe.setX(0);
        // Each caption is centred horizontally over its field, with its bottom on the field's top
        // edge.
        lbl_ma.setPosition(txtMaThe.getX(Align.center) - lbl_ma.getWidth() / 2, txtMaThe.getY(Align.top));
        txtSeri.setX(txtMaThe.getX(Align.right) + 5);
        lbl_seri.setPosition(txtSeri.getX(Align.center) - lbl_seri.getWidth() / 2, lbl_ma.getY());

        lbl_mathe.setX(0);
        lbl_mathe.setY(txtMaThe.getY(Align.center) + 25);


        // The charge button sits to the right of the serial field and is bottom-aligned with it.
        // It is sized to the code field's width minus 64 and to the code field's height.
        btn_napthe.setX(txtSeri.getX(Align.right) + 5);
        btn_napthe.setY(txtSeri.getY(Align.bottom));
        // groupBox is placed relative to the first card button, so initButton must have run first.
        // With that button at x 20, y 335, the group's origin lands at (-30, 225).
        groupBox.setPosition(btn_viettel.getX() - 50, btn_viettel.getY() - 110);
        btn_napthe.setSize(txtMaThe.getWidth() - 64, txtMaThe.getHeight());
    }

    /**
     * The two background images act as layout references: the scroll pane and header labels take
     * their positions from them.
     */
    private void initScroll() {
        bg_menhgia = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_themobile"));
        bg_khuyenmai = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_khuyenmai"));
        table = new Table();
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        // Horizontal scrolling is off and vertical scrolling is on, so the rate rows scroll only
        // up and down. The pane is 310 units wider than the bg_themobile region and 120 high.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize((bg_menhgia.getWidth() + 310), 120);
        addActor(scrollPane);
        bg_menhgia.setPosition(-12, 0);
        bg_khuyenmai.setPosition(bg_menhgia.getX(Align.right) + 50, bg_menhgia.getY());
        // The header labels are chained left to right on one line. lbl_soxu starts 180 past
        // lbl_menhgia's right edge, and lbl_khuyenmai starts 110 past lbl_soxu's.
        lbl_menhgia.setPosition(bg_menhgia.getX() + 35, bg_menhgia.getY(Align.top) - lbl_menhgia.getPrefHeight() + 5);
        lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 180, lbl_menhgia.getY());
        lbl_soxu.toFront();
        lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 110, lbl_soxu.getY());
        lbl_khuyenmai.toFront();
        scrollPane.setPosition(bg_menhgia.getX() + 15, bg_menhgia.getY() + 45);
    }

    /**
     * Must be called after BaseInfo list_tygia is filled. Each call discards the old rows and
     * lists and builds one row per TyGia entry, so calling it again after the rates change
     * refreshes the table. menhgia is not reset, so an earlier choice survives.
     */
    public void onShow() {
        listKhuyenMai = new ArrayList<>();
        listMenhGia = new ArrayList<>();
        listXu = new ArrayList<>();
        table.clear();
        ArrayList listTG = BaseInfo.gI().list_tygia;
        for (int i = 0; i < listTG.size(); i++) {
            Group group = new Group();
            // Each row holds three centred labels, each half the bg_themobile width: the amount
            // with a VNĐ suffix, the xu, then the bonus, with gaps of 60 and 50. For a 200-wide
            // background each label is 100 wide, xu starts at 160 and the bonus at 310.
            Label lblMenhGia = new Label(BaseInfo.formatMoney(((TyGia) listTG.get(i)).menhgia) + " VNĐ", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
            Label lblXu = new Label("" + BaseInfo.formatMoney(((TyGia) listTG.get(i)).xu), FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
            Label lblKhuyenMai = new Label("" + BaseInfo.formatMoney(((TyGia) listTG.get(i)).khuyenmai), FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
            lblMenhGia.setWidth(bg_menhgia.getWidth() / 2);
            lblXu.setWidth(lblMenhGia.getWidth());
            lblKhuyenMai.setWidth(lblMenhGia.getWidth());
            lblMenhGia.setAlignment(Align.center);
            lblXu.setAlignment(Align.center);
            lblKhuyenMai.setAlignment(Align.center);
            lblXu.setX(lblMenhGia.getX(Align.right) + 60);
            lblKhuyenMai.setX(lblXu.getX(Align.right) + 50);
            listXu.add(lblXu);
            listMenhGia.add(lblMenhGia);
            listKhuyenMai.add(lblKhuyenMai);
            group.addActor(lblMenhGia);
            group.addActor(lblXu);
            group.addActor(lblKhuyenMai);
            // Rows have a fixed height of 32 and are 260 units wider than the background, and
            // row() stacks them one per line.
            group.setSize(bg_menhgia.getWidth() + 260, 32);
            table.add(group).row();
            // Copy of i for the listener, since an anonymous class can only capture an effectively
            // final variable.
            int k = i;
            group.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Highlights the clicked row in all three columns, then records that entry's
                    // menhgia. listTG is the list captured at onShow time, so clicks keep reading
                    // it even if BaseInfo later assigns a new list.
                    checkMenhGiaClick(lblMenhGia);
                    checkXuClick(lblXu);
                    checkKhuyenMaiClick(lblKhuyenMai);
                    menhgia = ((TyGia) listTG.get(k)).menhgia;
                }
            });
        }
    }

    /**
     * Checks run before anything is sent: typeCard below 0, or no amount chosen, shows a notice
     * and returns. Otherwise the request is sent and the processing notice appears at once,
     * without waiting for any reply.
     */
    private void requestNapTien(MainScreen screen) {
        if (typeCard < 0) {
            screen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
            return;
        }
        if (menhgia == 0) {
            screen.dialogThongBao.onShow("Chưa chọn mệnh giá!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
            return;
        }
        doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, typeCard, txtMaThe.getText(), txtSeri.getText());
        screen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {

            }
        });
    }

    /**
     * Message 108 is written in this order: nick, card code and serial as writeUTF strings, with
     * the card type narrowed to a short between nick and code, then menhgia as an int. Both text
     * fields are cleared after the try block either way, so the player must re-enter them.
     */
    private void doRequestChargeMoneySimCard(String nick, int cardType, String cardCode, String serial) {
        Message message = new Message((byte) 108);
        try {
            message.writer().writeUTF(nick);
            message.writer().writeShort((short) cardType);
            message.writer().writeUTF(cardCode);
            message.writer().writeUTF(serial);
            message.writer().writeInt(menhgia);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
        }
        txtMaThe.setText("");
        txtSeri.setText("");
    }

    /**
     * The three check methods share one pattern: walk their list, colour the label equal to the
     * argument yellow and every other label white. This leaves only the clicked row highlighted in
     * each column.
     */
    private void checkMenhGiaClick(Label label) {
        for (int i = 0; i < listMenhGia.size(); i++) {
            if (listMenhGia.get(i).equals(label)) {
                listMenhGia.get(i).setColor(Color.YELLOW);
            } else {
                listMenhGia.get(i).setColor(Color.WHITE);
            }
        }
    }

    private void checkXuClick(Label label) {
        for (int i = 0; i < listXu.size(); i++) {
            if (listXu.get(i).equals(label)) {
                listXu.get(i).setColor(Color.YELLOW);
            } else {
                listXu.get(i).setColor(Color.WHITE);
            }
        }
    }

    private void checkKhuyenMaiClick(Label label) {
        for (int i = 0; i < listKhuyenMai.size(); i++) {
            if (listKhuyenMai.get(i).equals(label)) {
                listKhuyenMai.get(i).setColor(Color.YELLOW);
            } else {
                listKhuyenMai.get(i).setColor(Color.WHITE);
            }
        }
    }

}
