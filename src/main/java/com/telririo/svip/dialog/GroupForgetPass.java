/*
 * Builds a small password-recovery dialog with a title, one username field and OK and cancel
 * buttons. Tapping the field opens the shared on-screen keyboard bound to that field. OK sends the
 * message built by SendData.onGetMessagePass through NetworkUtil and shows the waiting dialog; if
 * the field is empty it shows a notice instead, and both paths then hide this dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class GroupForgetPass extends BaseGroup {

	private Label lblUsername;
	private MyTextField txtUsername;
	private MyButton btnOK, btnCancel;

	public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkgNoti = new Image(ResourceManager.shared().bkg_noti);
		bkgNoti.setSize(bkgNoti.getWidth(), bkgNoti.getHeight());
		addActor(bkgNoti);
		// The group takes the notice background's size, and every position below is measured from
		// it.
		setSize(bkgNoti.getWidth(), bkgNoti.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lbl_noti = new Label("LẤY LẠI MẬT KHẨU", FontManager
				.getInstance().lblStyleNotoSans22(Color.WHITE));
		lbl_noti.setColor(Color.WHITE);
		lbl_noti.setTouchable(Touchable.disabled);
		// The title spans the full width and is centred by its alignment, with wrapping on for
		// long text.
		lbl_noti.setWidth(getWidth());
		lbl_noti.setPosition(
				bkgNoti.getX(Align.center) - lbl_noti.getWidth() / 2,
				bkgNoti.getY(Align.top) - lbl_noti.getPrefHeight() - 20);
		lbl_noti.setAlignment(Align.center);
		lbl_noti.setWrap(true);

		addActor(lbl_noti);

		lblUsername = new Label("Tên đăng nhập:",
				FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
		// The label sits at x 60, vertically centred on the background.
		lblUsername.setPosition(60,
				bkgNoti.getY(Align.center) - lblUsername.getPrefHeight() / 2);
		addActor(lblUsername);

		txtUsername = new MyTextField("",
				ResourceManager.shared().txtStyleTaoBan);
		txtUsername.setSize(220, 50);
		// The field starts 10 to the right of the label's end and is lowered by half the label
		// height so the taller field lines up with the text.
		txtUsername.setPosition(lblUsername.getX(Align.right) + 10, lblUsername.getY()
				- lblUsername.getHeight() / 2);
		txtUsername.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Adds the keyboard, binds it to txtUsername, then shows it, in that order; the
				// dismiss callback is empty, so the typed text simply stays in the field.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false,
						"Tên đăng nhập");
				mainGame.mainScreen.keyboard.onShow("", false,
						GroupForgetPass.this, new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						});

			}
		});
		addActor(txtUsername);

		btnOK = new MyButton("Đồng ý", "btn_default",-1, FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				if (txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")) {
					NetworkUtil.GI().connect(
							SendData.onGetMessagePass(txtUsername.getText().toString()));
					mainGame.mainScreen.dialogWaitting.onShow();
				} else {
					mainGame.mainScreen.dialogThongBao
							.onShow("Nhập vào tên đăng nhập!");
				}
				// Runs after either branch, so the dialog also closes when the name was empty,
				// leaving only the notice.
				dialog.onHide();
			}
		};
		addActor(btnOK);

		btnCancel = new MyButton("Hủy", "btn_default_disable", -1, FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		// OK ends 10 left of the centre and Cancel starts 8 past OK's right edge, both 35 above
		// the bottom.
		btnOK.setPosition(bkgNoti.getX(Align.center) - btnOK.getWidth() - 10,
				35);
		btnCancel.setPosition(btnOK.getX() + btnOK.getWidth() + 8,
				btnOK.getY());
	}

}
