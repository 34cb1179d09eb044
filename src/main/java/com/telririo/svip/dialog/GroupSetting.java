/*
 * Builds a settings panel with four on/off switches for sound, vibration, accepting game invites
 * and auto-ready. Each switch writes its state to BaseInfo when changed. Only sound and vibration
 * are also saved through mainGame.myPref. initGroup sets all four switches from BaseInfo, while
 * show re-syncs only the invite and auto-ready switches each time the panel opens. The close
 * button hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupSetting extends BaseGroup {
	private MyButton btn_close;
	private SlideButton btnAmthanh, btnRung, btnAutoReady, btnNhanLoiMoi;
	private Label lblTitle, lbl_amthanh, lbl_rung, lbl_auto_ready, lbl_nhan_loi_moi;
	private Image bkg;

	public GroupSetting(MainGame mgame, BaseDialog _dialog) {
		super(mgame, _dialog);
	}

	@Override
	public void show() {
		super.show();
		if (BaseInfo.gI().isNhanLoiMoiChoi) {
			btnNhanLoiMoi.setOn();
		} else {
			btnNhanLoiMoi.setOff();
		}
		if (BaseInfo.gI().isAutoReady) {
			btnAutoReady.setOn();
		} else {
			btnAutoReady.setOff();
		}
	}

	@Override
	public void initGroup() {

		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setOrigin(Align.center);
		bkg.setWidth(bkg.getWidth());
		addActor(bkg);
		// The group takes the background's size, and its origin is centred so it can scale or
		// rotate about the middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		lblTitle = new Label("CÀI ĐẶT", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setWidth(bkg.getWidth());
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 40);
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
		// Placed near the top-right corner, below the title by the title's preferred height plus
		// 45 pixels.
		btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 45);

		lbl_amthanh = new Label("ÂM THANH", FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
		lbl_rung = new Label("CHẾ ĐỘ RUNG", FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
		lbl_nhan_loi_moi = new Label("NHẬN LỜI MỜI CHƠI", FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
		lbl_auto_ready = new Label("TỰ ĐỘNG SẴN SÀNG", FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));

		// Every switch uses the same off/on regions and labels. Only its precessChanged action
		// differs.
		btnAmthanh = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isAmThanh = btnAmthanh.isOn();
				// The new sound setting is stored in BaseInfo and also saved in preferences.
				mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
			}
		};
		addActor(btnAmthanh);

		btnRung = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isRung = btnRung.isOn();
				mainGame.myPref.putRung(BaseInfo.gI().isRung);
			}
		};
		addActor(btnRung);

		btnNhanLoiMoi = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				// This choice and auto-ready are kept only in BaseInfo, with no preference write
				// here.
				BaseInfo.gI().isNhanLoiMoiChoi = btnNhanLoiMoi.isOn();
			}
		};
		addActor(btnNhanLoiMoi);

		btnAutoReady = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isAutoReady = btnAutoReady.isOn();
			}
		};
		addActor(btnAutoReady);

		// Labels form a column 40 pixels apart, starting 135 pixels below the top of the
		// background.
		lbl_amthanh.setPosition(bkg.getX() + 80, bkg.getY(Align.top) - 135);
		lbl_rung.setPosition(lbl_amthanh.getX(), lbl_amthanh.getY() - 40);
		lbl_nhan_loi_moi.setPosition(lbl_rung.getX(), lbl_rung.getY() - 40);
		lbl_auto_ready.setPosition(lbl_rung.getX(), lbl_nhan_loi_moi.getY() - 40);

		// All switches share one x, 170 pixels right of the sound label's right edge. Each sits 3
		// pixels below its label's y.
		btnAmthanh.setPosition(lbl_amthanh.getX(Align.right) + 170, lbl_amthanh.getY() - 3);
		btnRung.setPosition(btnAmthanh.getX(), lbl_rung.getY() - 3);
		btnNhanLoiMoi.setPosition(btnAmthanh.getX(), lbl_nhan_loi_moi.getY() - 3);

		btnAutoReady.setPosition(btnAmthanh.getX(), lbl_auto_ready.getY() - 3);

		// Set the initial switch states from BaseInfo.
		if (BaseInfo.gI().isAmThanh) {
			btnAmthanh.setOn();
		} else {
			btnAmthanh.setOff();
		}
		if (BaseInfo.gI().isRung) {
			btnRung.setOn();
		} else {
			btnRung.setOff();
		}
		if (BaseInfo.gI().isNhanLoiMoiChoi) {
			btnNhanLoiMoi.setOn();
		} else {
			btnNhanLoiMoi.setOff();
		}
		if (BaseInfo.gI().isAutoReady) {
			btnAutoReady.setOn();
		} else {
			btnAutoReady.setOff();
		}

		// Labels are added after the switches, so they are drawn on top of them.
		addActor(lbl_rung);
		addActor(lbl_amthanh);
		addActor(lbl_nhan_loi_moi);
		addActor(lbl_auto_ready);
	}
}
