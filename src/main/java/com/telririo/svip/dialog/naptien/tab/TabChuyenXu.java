/*
 * A coin-transfer form in which two text fields take an amount and a receiving user ID. The accept
 * button validates them in stages before calling SendData.onXuToNick with the ID and the amount.
 * The constructor must run initTab, initLabel and initTextBox in that order, because initTextBox
 * positions the captions that initLabel creates. The rule lines are created blank and get their
 * text only in onShow. Both fields share arayTextBox, which is passed to each field and to the
 * on-screen keyboard.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class TabChuyenXu extends Group {
    public Image background;
    public Label lblTitle;
    public Label lblTitle1;
    public Label lblTitle2;
    public Label lblTitle3;

    public Label lbl_textbox_1;
    public Label lbl_textbox_2;

    public MyButton btn_accept;
    public MyButton btn_cancel;

    public MyTextField textbox_1;
    public MyTextField textbox_2;

    /**
     * Holds the two fields in index order. The same list is passed to each field's constructor and
     * to the keyboard.
     */
    public ArrayList<MyTextField> arayTextBox;

    public TabChuyenXu(final GroupNapTien2 groupNapTien) {
        setSize(600, 350);
        initTab(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);
    }

    public void initTab(final GroupNapTien2 groupNapTien) {
        btn_accept = new MyButton("Đồng ý", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // The checks run in order and stop at the first failure. The amount text must pass
                // checkNumber, then both fields must be non-empty and the amount above zero, then
                // the player's own balance must be at least 500000.
                if (!BaseInfo.gI().checkNumber(textbox_1.getText())) {
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {

                        }
                    });

                } else if (textbox_2.getText().length() <= 0 || textbox_1.getText().length() <= 0 || Long.parseLong(textbox_1.getText().trim()) <= 0) {
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
                } else  {
                    // The player's balance is compared here, not the amount: a balance of 499999
                    // shows the message, while 500000 goes on to send.
                    if(500000L > BaseInfo.gI().mainInfo.money){
                        groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(" của bạn phải lớn hơn 500k !");
                    }
                    else {
                        // The receiving ID is parsed only here. A non-numeric ID such as "12a"
                        // throws NumberFormatException and is reported as a wrong user ID, and any
                        // other exception from onXuToNick gets the same message.
                        try {
                            // The receiver ID is the first argument and the amount the second.
                            SendData.onXuToNick(Long.parseLong(textbox_2.getText().trim()), Long.parseLong(textbox_1.getText().trim()));
                        } catch (Exception e) {
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {

                                }
                            });
                        }
                    }

                }
            }
        };

        btn_cancel = new MyButton("Hủy", "btn_default_disable", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Cancel only clears both fields. It sends nothing and makes no keyboard call.
                textbox_1.setText("");
                textbox_2.setText("");
            }
        };

        addActor(btn_accept);
        addActor(btn_cancel);
        btn_accept.setSize(btn_accept.getWidth(), btn_accept.getHeight());
        btn_cancel.setSize(btn_cancel.getWidth(), btn_cancel.getHeight());

        // Accept sits at (90, 10), and cancel sits 20 to the right of accept's right edge, both
        // below the text fields at y 90.
        btn_accept.setPosition(90, 10);
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 20, btn_accept.getY());
    }

    public void initLabel() {
        lblTitle = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setAlignment(Align.center);
        // Stretches the title horizontally only: 1.4 times the width at normal height.
        lblTitle.setFontScale(1.4f, 1.0f);
        lblTitle.setWrap(true);
        lblTitle.setWidth(getWidth());
        // This x of -70 holds only until onShow moves the title to x 20.
        lblTitle.setPosition(-70, 340);

        Image imgTransfer = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        imgTransfer.setPosition(10, 260);

        lblTitle1 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle1.setWrap(true);
        lblTitle1.setWidth(getWidth());
        // Each rule line starts at the first icon's x plus 40, which is 50, and sits 10 above its
        // own icon. The lines are at 270, 230 and 190, against icons at 260, 220 and 180.
        lblTitle1.setPosition(imgTransfer.getX(Align.left) + 40, 270);

        Image imgTransfer2 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        imgTransfer2.setPosition(10, 220);

        lblTitle2 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle2.setWrap(true);
        lblTitle2.setWidth(getWidth());
        lblTitle2.setPosition(imgTransfer.getX(Align.left) + 40, 230);

        Image imgTransfer3 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
        imgTransfer3.setPosition(10, 180);

        lblTitle3 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle3.setWrap(true);
        lblTitle3.setWidth(getWidth());
        lblTitle3.setPosition(imgTransfer.getX(Align.left) + 40, 190);

        // These captions are positioned later, in initTextBox, above their fields.
        lbl_textbox_1 = new Label("Số Xu Chuyển", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
        lbl_textbox_2 = new Label("User ID Nhận", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
        lbl_textbox_1.setColor(Color.WHITE);
        lbl_textbox_2.setColor(Color.WHITE);


        addActor(imgTransfer);
        addActor(imgTransfer2);
        addActor(imgTransfer3);
        addActor(lblTitle);
        addActor(lblTitle1);
        addActor(lblTitle2);
        addActor(lblTitle3);
        addActor(lbl_textbox_1);
        addActor(lbl_textbox_2);
    }

    public void initTextBox(final GroupNapTien2 groupNapTien) {
        arayTextBox = new ArrayList<MyTextField>();

        // The list is handed to each field before that field is added to it. The first field's
        // constructor sees it empty, and the second sees it with one entry.
        textbox_1 = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);
        textbox_1.getStyle().fontColor = Color.BLACK;
        textbox_1.getStyle().messageFontColor = Color.BLACK;
        textbox_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each click attaches the shared keyboard, binds it to this field and shows it
                // with this tab and the field list. The first field's keyboard uses a Next key,
                // and the second's uses a Done key with the other flag set to true.
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });
        arayTextBox.add(textbox_1);

        textbox_2 = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);
        textbox_2.getStyle().fontColor = Color.BLACK;
        textbox_2.getStyle().messageFontColor = Color.BLACK;
        textbox_2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_2, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });
        arayTextBox.add(textbox_2);

        // Each index matches the field's position in arayTextBox.
        textbox_1.index = 0;
        textbox_2.index = 1;

        addActor(textbox_1);
        addActor(textbox_2);

        textbox_1.setPosition(90, 90);
        // The second field starts 50 past the first field's right edge, on the same y.
        textbox_2.setPosition(textbox_1.getX(Align.right) + 50, textbox_1.getY());


        // Each caption sits 5 above the top edge of its field. This step needs initLabel to have
        // run first, or the labels are still null.
        lbl_textbox_1.setPosition(textbox_1.getX(), textbox_1.getY(Align.top) + 5);
        lbl_textbox_2.setPosition(textbox_2.getX(), textbox_2.getY(Align.top) + 5);
    }

    /**
     * Fills the rule texts each time the tab is shown. The threshold line is formatted from
     * Res.MAX_MONEY_TRANFER at that moment, so a changed value appears on the next call.
     */
    public void onShow() {
        lblTitle.setText("QUY ĐỊNH CHUYỂN XU");
        lblTitle1.setText("Đã nạp xu");
        lblTitle2.setText("Số xu chuyển lớn hơn " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU");
        lblTitle3.setText("Phí chuyển 20%");
        lblTitle.setX(20);


    }
}
