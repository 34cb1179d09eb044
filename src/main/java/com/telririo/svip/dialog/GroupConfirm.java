/*
 * A confirmation panel is built on the notice background with a title, a wrapped message and three
 * buttons, and every button click ends in dialog.onHide. initGroup creates the labels that show
 * writes to, so it has to run before show. clickOK and clickCancel are read only when a button is
 * clicked, so callers can set or swap them any time before then.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

/**
 * Two-button prompt. OK sets Res.onClickOk and runs clickOK, Cancel clears it and runs
 * clickCancel; both then close the dialog. The close button only closes it.
 */
public class GroupConfirm extends BaseGroup {
	private MyButton btnOK, btnCancel, btn_close;
	private Label lblTitle, lbl;
	public ChildScrListener clickOK, clickCancel;

	public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * An empty title shows "THÔNG BÁO".
	 */
	public void show(final String msg, final String title) {
		lbl.setText(msg);
		lblTitle.setText(title == null || title.length() == 0 ? "THÔNG BÁO" : title);
	}

	@Override
	public void initGroup() {
		//background
		Image bg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		//title
		lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		lblTitle.setWidth(bg.getWidth());
		lblTitle.setPosition(bg.getX(Align.center) - lblTitle.getWidth() / 2, bg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		addActor(lblTitle);

		lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
		// Once the message is centred, this leaves a 75 px margin on each side of it.
		lbl.setWidth(getWidth() - 150);
		lbl.setColor(Color.YELLOW);
		lbl.setHeight(190);
		lbl.setAlignment(Align.center);
		lbl.setWrap(true);
		addActor(lbl);

		//button OK
		btnOK = new MyButton("Đồng ý", "btn_dialog1", FontManager.getInstance().font_notoSans20) {
			public void precessClicked() {
				// The flag is set before the callback runs, so the callback can read which button
				// was pressed.
				Res.onClickOk = true;
				if (clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		// OK's right edge and Cancel's left edge sit 20 px on either side of the centre, both 15
		// px above the bottom.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 15);
		// This has to come after btnOK is positioned because it reads the button's top; the
		// message's 190 px box starts there, just above the buttons.
		lbl.setPosition(bg.getX(Align.center) - lbl.getWidth() / 2, btnOK.getY(Align.top));
		addActor(btnOK);

		//button cancel
		btnCancel = new MyButton("Hủy", "btn_dialog2", FontManager.getInstance().font_notoSans20) {
			public void precessClicked() {
				Res.onClickOk = false;
				if (clickCancel != null)
					clickCancel.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() / 2 + 20, 15);
		addActor(btnCancel);

		btn_close = new MyButton("thoat") {
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btn_close);
		// The x puts the close button 24 px past the background's right edge, and the y puts it 10
		// px below the top.
		btn_close.setPosition(bg.getWidth() - btn_close.getWidth() + 24, bg.getHeight() - btn_close.getHeight() - 10);
	}
}
