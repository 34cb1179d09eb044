/*
 * Builds a fixed 565x350 dialog body with a table-number field, a masked password field and two
 * buttons, and turns a confirmed entry into a join request. Tapping either field binds it to the
 * shared on-screen keyboard. The confirm handler reads both fields, checks the number and sends it
 * with the password through SendData, then swaps this dialog for the waiting dialog. Cancel clears
 * both fields and hides the dialog. Every actor is created in initGroup, so the fields stay null
 * until it has run.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

/**
 * Dialog body for joining a table by its number and, for a locked table, its password.
 */
public class GroupToiban extends BaseGroup {
    private MyButton btnOk, btnHuy;
    private MyTextField txt_matkhau, txt_tenban;
    private Label lblToiban, lbl_matkhau, lbl_tenban;

    public GroupToiban(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }


    @Override
    public void initGroup() {
        Image background = new Image(ResourceManager.shared().bkg_alert);
        background.setSize(565, 350);
        addActor(background);
        // The group takes the background's size and pivots on its centre, (282.5, 175), so any
        // scaling or rotation applied to the group turns around its middle.
        setSize(background.getWidth(), background.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        btnOk = new MyButton("btnDefault", "Tới Bàn") {
            public void precessClicked() {
                // Taps are ignored while the keyboard is open.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    if (txt_tenban.getText().equals("")) {
                        // An empty number shows a notice only if no notice is already open, so
                        // repeated taps do not re-show it.
                        if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                            mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");

                        }

                    } else if (!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
                        mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
                    } else {
                        // The try covers the send and the dialog calls as well as the parse, so a
                        // failure in any of them shows the invalid-name notice. If checkNumber
                        // accepts a value beyond int range, such as 3000000000, parseInt throws
                        // and it also lands here.
                        try {
                            int table = Integer.parseInt(txt_tenban.getText());
                            // Sends an empty string, the parsed number, the raw password text and
                            // 0.
                            SendData.onJoinTablePlay("", table, txt_matkhau.getText(),0);
                            // Only the table field is cleared after sending; the password text
                            // stays in its field.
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
        btnHuy = new MyButton("btnDefault", "Huỷ") {
            public void precessClicked() {
                // Both fields are cleared before hiding, so the next opening starts blank.
                txt_matkhau.setText("");
                txt_tenban.setText("");
                dialog.onHide();
            }
        };
        lblToiban = new Label("Tới Bàn", ResourceManager.shared().lblFontNew18);
        lblToiban.setTouchable(Touchable.disabled);
        lblToiban.setColor(Color.YELLOW);
        // The title is centred horizontally and placed 40 px below the background's top edge.
        lblToiban.setPosition(background.getX(Align.center) - lblToiban.getWidth() / 2, background.getY(Align.top) - lblToiban.getPrefHeight() - 40f);
        addActor(lblToiban);

        lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblFontNew22);
        lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblFontNew22);
        txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txt_matkhau.setPasswordMode(true);
        txt_matkhau.setPasswordCharacter('*');
        txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);

        txt_matkhau.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each field tap attaches the shared keyboard, binds it to this field and shows it
                // over this group; the dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        txt_tenban.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
                // The table field passes "Done" and 1 where the password field passes an empty
                // string and true, so the two fields call different onShow overloads.
                mainGame.mainScreen.keyboard.onShow("Done", true, GroupToiban.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });

        // The width is fixed at 200 and the text field keeps its default height; the password
        // field below is forced to 200x40.
        txt_tenban.setSize(200, txt_tenban.getHeight());

        txt_matkhau.setSize(200, 40);


        // btnOk's right edge sits 10 px left of the background's centre, so x = 282.5 - width -
        // 10. btnHuy starts 30 px right of btnOk's right edge, and both sit 35 px above the
        // bottom.
        btnOk.setPosition(background.getX(Align.center) - btnOk.getWidth() - 10, 35);
        btnHuy.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
        // The table label starts 10 px in from btnOk's left edge at the vertical centre, y 175.
        // Its field follows 5 px to the right, lowered by a quarter of its own height to line up
        // with the label.
        lbl_tenban.setPosition(btnOk.getX() + 10, background.getY(Align.center));
        txt_tenban.setPosition(lbl_tenban.getX(Align.right) + 5, lbl_tenban.getY() - txt_tenban.getHeight() / 4);
        // The password row sits under the table row, right-aligned with it, above the buttons.
        lbl_matkhau.setPosition(lbl_tenban.getX(Align.right) - lbl_matkhau.getWidth(), lbl_tenban.getY() - 65);
        // The password field shares the table field's x, so both inputs form one column.
        txt_matkhau.setPosition(txt_tenban.getX(), lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);

        addActor(btnOk);
        addActor(btnHuy);
        addActor(txt_tenban);
        addActor(lbl_tenban);
        addActor(lbl_matkhau);
        addActor(txt_matkhau);


    }
}
