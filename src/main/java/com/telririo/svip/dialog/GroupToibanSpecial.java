/*
 * Builds a 565x358 dialog body where the user enters a solo table number, with a table field, a
 * masked password field and two buttons. The number field starts at "0", and show() resets it to
 * "0" on each display. On a valid number the confirm handler prints it, clears the field, opens
 * the waiting dialog and hides this one. Cancel clears both fields and hides. A field is bound to
 * the shared keyboard only when that field is tapped.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

public class GroupToibanSpecial extends BaseGroup {
    private MyButton btnOk, btnHuy;
    private MyTextField txt_matkhau, txt_tenban;
    private Label lblToiban, lbl_matkhau, lbl_tenban;
    public GroupToibanSpecial(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }


    @Override
    public void initGroup() {
        Image background = new Image(ResourceManager.shared().bkg_alert);
        background.setSize(565, 358);
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        btnOk = new MyButton("Tới bàn",ResourceManager.shared().button_xanh, Color.WHITE) {
            public void precessClicked() {
                // Taps are ignored while the keyboard is showing.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    // The field defaults to "0", so this branch fires only when the user has
                    // erased it. The notice is skipped if one is already open.
                    if (txt_tenban.getText().equals("")) {
                        if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                            mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");

                        }

                    } else if (!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
                        mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
                    } else {
                        // Parsing, printing and the dialog calls share one try, so an exception
                        // from any of them shows the invalid-name notice instead.
                        try {
                            int table = Integer.parseInt(txt_tenban.getText());
                            System.out.println("tabel "+table);
                            // Clearing to "" here is undone by show(), which writes "0" back on
                            // the next display.
                            txt_tenban.setText("");
                            mainGame.mainScreen.dialogWaitting.onShow();
                            dialog.onHide();
                        } catch (Exception e) {
                            mainGame.mainScreen.dialogThongBao.onShow("Tên bàn không hợp lệ");
                        }
                    }
                }

            }
        };
        btnHuy = new MyButton("Hủy",ResourceManager.shared().button_xanh, Color.WHITE) {
            public void precessClicked() {
                txt_matkhau.setText("");
                txt_tenban.setText("");
                dialog.onHide();
            }
        };
        lblToiban = new Label("Tới Bàn Solo", ResourceManager.shared().style_font_vang);
        lblToiban.setTouchable(Touchable.disabled);
        lblToiban.setWidth(background.getWidth());
        lblToiban.setAlignment(Align.center);

        lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblStyleTahoma22);
        lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblStyleTahoma22);
        txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txt_matkhau.setPasswordMode(true);
        txt_matkhau.setPasswordCharacter('*');
        // The field starts at "0", so a bare confirm goes on to validation as table 0.
        txt_tenban = new MyTextField("0", ResourceManager.shared().txtStyleTaoBan);
        txt_matkhau.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToibanSpecial.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        txt_tenban.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A tap attaches the shared keyboard, binds it to this field and shows it over
                // this group with a dismiss callback that does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToibanSpecial.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });

        txt_tenban.setSize(200, txt_tenban.getHeight());
        lblToiban.setHeight(45);
        // The title spans the full background width with centred text, so its x works out to 0.
        // Its y is 358 - 45 - 10 = 303, which puts it 10 px below the top.
        lblToiban.setPosition(background.getX()+(background.getWidth()/2)-(lblToiban.getWidth()/2),background.getY()+background.getHeight()-lblToiban.getHeight()-10);

        // The password row uses fixed offsets from the background's bottom-left, 20 px in and 70
        // px up. Its field sits 10 px right of the label and is lowered by 10 px, a quarter of 40.
        lbl_matkhau.setPosition(background.getX() + 20f, background.getY() + 70f);
        txt_matkhau.setSize(200, 40);
        txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth() + 10, lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);


        // btnOk's right edge sits exactly on the centre line, x 282.5, 30 px above the bottom, and
        // btnHuy starts 25 px to its right.
        btnOk.setPosition(background.getX()+(background.getWidth()/2)-btnOk.getWidth(), background.getY()+30);
        btnHuy.setPosition(btnOk.getX()+btnOk.getWidth()+25, btnOk.getY());
        // The table label sits 10 px inside btnOk's left edge at y 179, the vertical centre. Its
        // field butts directly against the label's right edge.
        lbl_tenban.setPosition(btnOk.getX() + 10, background.getY(Align.center));
        txt_tenban.setPosition(lbl_tenban.getX(Align.right), lbl_tenban.getY() - txt_tenban.getHeight() / 4);
        addActor(btnOk);
        addActor(btnHuy);
        addActor(txt_tenban);
        addActor(lbl_tenban);
        addActor(lblToiban);


    }

    @Override
    public void show() {
        // Resetting after super.show() restores the default "0" on every display, including after
        // a successful confirm has cleared it.
        super.show();
        txt_tenban.setText("0");
    }
}
