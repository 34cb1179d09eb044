/*
 * Builds a form panel for creating a backup account: four labelled text fields, two notices and
 * OK/Cancel buttons, all laid out from the size of an alert background. Tapping a field hands that
 * field to the shared on-screen keyboard on mainGame.mainScreen, together with the inner group and
 * the list of fields. OK runs checkInfoDK, which shows the first rule that fails in the notice
 * dialog, and then hides the owning dialog. Cancel only hides it. reset clears the entered text so
 * the same panel can be shown again.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupTaoTkPhu extends BaseGroup {
    private Label lblUsername, lblNewPass, lblConfirm, lblNotiD, lblNotiT, lblSDT;
    private MyTextField txtUsername, txtNewPass, txtConfirm, txtSDT;
    private MyButton btnOK;
    private MyButton btnCancel;
    /**
     * Inner group that holds the background, labels, text fields and the upper notice; it is
     * passed to the keyboard as the container, while the buttons and lblNotiD sit on this group
     * directly.
     */
    public Group signInGroupTKphu;
    /**
     * Fields in form order; each field's index equals its position in this list, from username at
     * 0 to phone at 3.
     */
    ArrayList<MyTextField> araMytexfiled;

    public GroupTaoTkPhu(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        signInGroupTKphu = new Group();
        Image bkg = new Image(ResourceManager.shared().bkg_alert);
        // The background is 150 narrower and 20 taller than its texture; this group and
        // signInGroupTKphu both take that size, so all later centring is measured from bkg.
        bkg.setSize(bkg.getWidth() - 150, bkg.getHeight() + 20);
        signInGroupTKphu.addActor(bkg);
        araMytexfiled = new ArrayList<>();

        setSize(bkg.getWidth(), bkg.getHeight());
        signInGroupTKphu.setSize(bkg.getWidth(), bkg.getHeight());
        // Puts the origin at the centre so any scale or rotation applied to the panel pivots
        // around its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("TẠO TÀI KHOẢN PHỤ", ResourceManager.shared().style_font_vang);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);
        // Centres the title horizontally and places its bottom half its own height plus 20 below
        // the background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 20);
        signInGroupTKphu.addActor(lblTitle);

        lblUsername = new Label("User name:", ResourceManager.shared().lblStyleTahoma20);
        lblUsername.setColor(Color.WHITE);

        signInGroupTKphu.addActor(lblUsername);

        lblNewPass = new Label("Mật khẩu:", ResourceManager.shared().lblStyleTahoma20);
        lblNewPass.setColor(Color.WHITE);
        // This position, and the ones set for lblConfirm and lblSDT below, are temporary; all four
        // labels are placed again next to their fields once the fields exist.
        lblNewPass.setPosition(lblUsername.getX(), lblUsername.getY() - 80);

        signInGroupTKphu.addActor(lblNewPass);

        lblConfirm = new Label("Nhập lại:", ResourceManager.shared().lblStyleTahoma20);
        lblConfirm.setColor(Color.WHITE);

        lblNotiT = new Label("Bạn cần đăng ký tài khoản dự phòng trong trường hợp Facebook không đăng nhập được!", ResourceManager.shared().lblStyleTahoma20);
        lblNotiT.setColor(Color.YELLOW);

        lblNotiD = new Label("Buộc phải nhập SĐT để dùng xác mình tài khoản trong trường hợp cần thiết", ResourceManager.shared().lblStyleTahoma20);
        lblNotiD.setColor(Color.YELLOW);

        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);

        signInGroupTKphu.addActor(lblConfirm);

        lblSDT = new Label("SĐT:", ResourceManager.shared().lblStyleTahoma20);
        lblSDT.setColor(Color.WHITE);

        lblSDT.setPosition(lblNewPass.getX(), lblConfirm.getY() - 80);

        signInGroupTKphu.addActor(lblSDT);

        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(
                ResourceManager.shared().fonttahoma16, Color.WHITE,
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"))
        );
        // Padding on the style's background: no top inset and a 20 left inset so typed text does
        // not start at the field's edge.
        textFieldStyle.background.setTopHeight(0);
        textFieldStyle.background.setLeftWidth(20);
        txtUsername = new MyTextField("", textFieldStyle);
        txtUsername.setSize(220, 38);
        txtUsername.getStyle().background.setLeftWidth(10);
        txtUsername.getStyle().background.setRightWidth(10);
        txtUsername.getStyle().background.setBottomHeight(6);
        // Fields stack downward from y 260 in steps of 48 (a height of 38 plus a 10 gap), which
        // puts the password at 212, the confirmation at 164 and the phone at 116.
        txtUsername.setPosition(220, 260);
        txtUsername.next(false);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // On each tap the keyboard is added, bound to this field with a hint, and then
                // shown with a "Next" key and the field list; the dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtUsername,
                        false, "  Tên đăng nhập");
                mainGame.mainScreen.keyboard.onShow("Next", false,
                        signInGroupTKphu,
                        true, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, araMytexfiled);
            }
        });
        signInGroupTKphu.addActor(txtUsername);
        txtNewPass = new MyTextField("", textFieldStyle);
        txtNewPass.setSize(220, 38);
        txtNewPass.setPosition(txtUsername.getX(), txtUsername.getY() - txtNewPass.getHeight() - 10);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass,
                        false, "  Mật khẩu");
                mainGame.mainScreen.keyboard.onShow("Next", true,
                        signInGroupTKphu,
                        true, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, araMytexfiled);
            }
        });
        signInGroupTKphu.addActor(txtNewPass);
        txtConfirm = new MyTextField("", textFieldStyle);
        // The position comes from txtNewPass, so setting this field's own size afterwards does not
        // move it.
        txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 10);
        txtConfirm.setSize(220, 38);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm,
                        false, "  Mật khẩu");
                mainGame.mainScreen.keyboard.onShow("Next", true,
                        signInGroupTKphu,
                        true, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, araMytexfiled);
            }
        });

        txtSDT = new MyTextField("", textFieldStyle);
        txtSDT.setPosition(txtNewPass.getX(), txtConfirm.getY() - txtConfirm.getHeight() - 10);
        txtSDT.setSize(220, 38);
        txtSDT.setMessageText("  Số Điện Thoại");
        txtSDT.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSDT,
                        false, "Số Điện Thoại");
                // Unlike the other three fields, the phone field shows a "Done" key and passes 1
                // instead of the field list, which calls a different onShow overload.
                mainGame.mainScreen.keyboard.onShow("Done", true,
                        signInGroupTKphu,
                        1, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        });
            }
        });
        // All labels share x 70 and are centred vertically on their field; for a 38-high field at
        // y 260, the label's centre lands at 279.
        lblUsername.setPosition(70, txtUsername.getY(Align.center) - lblUsername.getHeight() / 2);
        lblNewPass.setPosition(lblUsername.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
        lblConfirm.setPosition(lblUsername.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);
        lblSDT.setPosition(lblUsername.getX(), txtSDT.getY(Align.center) - lblSDT.getHeight() / 2);

        // txtConfirm and txtSDT are added to the group only after the labels are aligned; their
        // listeners were attached earlier.
        signInGroupTKphu.addActor(txtConfirm);
        signInGroupTKphu.addActor(txtSDT);
        araMytexfiled.add(txtUsername);
        araMytexfiled.add(txtNewPass);
        araMytexfiled.add(txtConfirm);
        araMytexfiled.add(txtSDT);
        txtUsername.index = 0;
        txtNewPass.index = 1;
        txtConfirm.index = 2;
        txtSDT.index = 3;
        addActor(signInGroupTKphu);
        // Pressing OK validates first, which shows at most one message, and then hides the dialog
        // in the same click.
        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22,
                Color.WHITE) {
            @Override
            public void precessClicked() {
                checkInfoDK();
                dialog.onHide();
            }
        };
        addActor(btnOK);
        addActor(lblNotiD);
        btnCancel = new MyButton("Hủy", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22,
                Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // OK sits left of the background's centre with a 10 gap, and Cancel sits 30 to the right
        // of OK's right edge; both are 16 above the bottom.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 16);
        btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());
        // lblNotiD wraps and centres within the background width minus 30, with its bottom 15
        // above the top of the OK button.
        lblNotiD.setWidth(bkg.getWidth() - 30);
        lblNotiD.setWrap(true);
        lblNotiD.setAlignment(Align.center);
        lblNotiD.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2,
                btnOK.getY(Align.top) + 15);
        // lblNotiT goes into the inner group, 18 above the top of txtUsername; its x offset uses
        // lblNotiD's width, which is set to the same value.
        signInGroupTKphu.addActor(lblNotiT);
        lblNotiT.setWidth(bkg.getWidth() - 30);
        lblNotiT.setWrap(true);
        lblNotiT.setAlignment(Align.center);
        lblNotiT.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2,
                txtUsername.getY(Align.top) + 18);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns: empty
     * username, empty phone, username length, phone characters, phone length, any empty field,
     * then password mismatch. Passing every check triggers nothing further here.
     */
    private void checkInfoDK() {
        if (txtUsername.getText().length() <= 0) {
            mainGame.mainScreen.dialogThongBao.onShow(" Tên Tài khoản không được để trống!");
            return;
        }
        if (txtSDT.getText().length() <= 0) {
            mainGame.mainScreen.dialogThongBao.onShow(" Số điện thoại không được để trống!");
            return;
        } else if (txtUsername.getText().length() < 8 || txtUsername.getText().length() > 20) {
            mainGame.mainScreen.dialogThongBao.onShow("Tên Tài khoản phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
            return;
        } else if (checkSDT(txtSDT.getText()) == -1) {
            mainGame.mainScreen.dialogThongBao.onShow("Sai định dạng số điện thoại!");
            return;
        } else if (checkSDT(txtSDT.getText()) == -3) {
            mainGame.mainScreen.dialogThongBao.onShow("Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!");
            return;
        } else if (txtUsername.getText().toString().equals("")
                || txtNewPass.getText().toString().equals("") || txtConfirm.getText().toString().equals("")) {
            mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
            return;
        } else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {
            mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
            return;
        }

    }

    // 1 if valid, -1 if a non-digit is found, -3 if the length is not 10 or 11
    private int checkSDT(String sdt) {
        // Example: "0912345678" has length 10 and every character is in the digit range, so the
        // result is 1; "091234567" has length 9 and returns -3 before any scan.
        if (sdt.length() > 11 || sdt.length() < 10) {
            return -3;
        }
        for (int i = 0; i < sdt.length(); i++) {
            char ch = sdt.charAt(i);
            if ('0' <= ch && ch <= '9') {

            } else return -1;
        }
        return 1;
    }

    /**
     * Only the text is cleared; hints and password mode stay as set in initGroup.
     */
    public void reset() {
        txtUsername.setText("");
        txtNewPass.setText("");
        txtConfirm.setText("");
        txtSDT.setText("");
    }
}
