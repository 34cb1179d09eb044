/*
 * Builds an invitation prompt with a wrapped message and OK, cancel-all and close buttons, each of
 * which hides the owning dialog. initGroup must run before show, because show writes into the
 * label created there. OK records acceptance in Res.onClickOk and runs clickOK if it is set.
 * Cancel-all records refusal and turns off BaseInfo's isNhanLoiMoiChoi flag.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm3 extends BaseGroup {
	private MyButton btnOK, btnCancelAll, btn_close;
	private Label lblTitle, lbl;
	/**
	 * Public callbacks assigned by the caller. Of the two, only clickOK is invoked, and only from
	 * the OK button.
	 */
	public ChildScrListener clickOK, clickCancel;
	
	public GroupConfirm3(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void show(final String msg){
		lbl.setText(msg);
	}
	@Override
	public void initGroup() {
		//background
		Image bg = new Image(ResourceManager.shared().bkg_noti);
		bg.setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		//title
		lblTitle = new Label("MỜI CHƠI", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		lblTitle.setWidth(bg.getWidth());
		lblTitle.setPosition(bg.getX(Align.center) - lblTitle.getWidth() / 2, bg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		addActor(lblTitle);
		
		lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
		// The message area is the panel width less 150 and 190 tall, wrapped and centred. Its
		// bottom edge is later set to the top of the OK button.
		lbl.setWidth(getWidth() - 150);
		lbl.setColor(Color.YELLOW);
		lbl.setHeight(190);
		lbl.setAlignment(Align.center);
		lbl.setWrap(true);
		addActor(lbl);
		
		//button OK
		btnOK = new MyButton("Đồng ý", "btn_dialog1", FontManager.getInstance().font_notoSans18){
			public void precessClicked() {
				Res.onClickOk = true;
				if(clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		// The button is positioned before it is widened, so the extra 10 pixels extend to the
		// right, toward the central gap.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 15);
		btnOK.setWidth(btnOK.getWidth() + 10);
		lbl.setPosition(bg.getX(Align.center) - lbl.getWidth() / 2, btnOK.getY(Align.top));
		addActor(btnOK);
		
		//cancel all button
		btnCancelAll = new MyButton("Hủy tất cả", "btn_dialog2", FontManager.getInstance().font_notoSans18){
			public void precessClicked() {
				Res.onClickOk = false;
				BaseInfo.gI().isNhanLoiMoiChoi = false;
				dialog.onHide();
			}
		};
		btnCancelAll.setPosition(getWidth() / 2 + 20, 15);
		btnCancelAll.setWidth(btnCancelAll.getWidth() + 10);
		addActor(btnCancelAll);
		
		// Close leaves Res.onClickOk at its previous value and calls no callback.
		btn_close = new MyButton("thoat"){
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btn_close);
		btn_close.setPosition(bg.getWidth() - btn_close.getWidth() + 24, bg.getHeight() - btn_close.getHeight() - 10);
	}
}
