/*
 * Builds a withdrawal dialog where the player picks an amount with a slider and confirms it. show
 * clamps the requested range to the player's current money, stores the bounds in BaseInfo and
 * resets the slider and amount label. The slider listener keeps tienchon and the label in step
 * with the slider. On confirm, the auto-withdraw choice is saved to BaseInfo and one of three
 * server requests is sent, chosen by type. Either button then hides the owning dialog. initGroup
 * must build the widgets before show runs, because show writes to currentMoney without a null
 * check.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.moibanbefb.CheckBoxHS;

public class GroupRutTien extends BaseGroup {

	MyButton btnClose;
	MyButton btnRut;
	Label lblTitle;
	Image img_txt;
	Label lblSotien;
	/**
	 * Lower and upper bounds of the slider after show has clamped them to the player's money.
	 */
	long tienmin = 0;
	long tienmax;
	long betMoney = 0;
	int type;
	int idtable;
	int idgame;
	int trongban;
	/**
	 * Amount sent by the confirm button. show sets it to the minimum and the slider listener
	 * updates it.
	 */
	long tienchon;
	long tien = 0;
	Label currentMoney;
	Label lblauto;
	boolean isTuDongRutTien;
	private Slider slider;

	public GroupRutTien(MainGame game, BaseDialog _dialog) {
		super(game, _dialog);
	}

	/**
	 * The upper bound is capped first, then the lower one. For example, with money 3000, min 100
	 * and max 5000, the range becomes 100 to 3000. With money 500, min 1000 and max 5000, both
	 * bounds become 500, so the slider cannot move.
	 */
	public void show(long _tienmin, long _tienmax, int type, int idtable, int idgame, int trongban, long betMoney) {
		this.tien = 0;
		this.tien = BaseInfo.gI().mainInfo.money;
		if (_tienmax > tien)
			_tienmax = tien;
		if (tien < _tienmin)
			_tienmin = tien;
		this.tienmin = _tienmin;
		this.tienmax = _tienmax;
		// The label starts at the minimum because tienchon and the slider are both reset to it
		// below.
		currentMoney.setText(BaseInfo.formatMoney(_tienmin));
		// The clamped bounds are also kept in shared BaseInfo state so other code can read them.
		BaseInfo.gI().currentMinMoney = _tienmin;
		BaseInfo.gI().currentMaxMoney = _tienmax;
		this.type = type;
		this.idtable = idtable;
		this.idgame = idgame;
		this.trongban = trongban;
		this.betMoney = betMoney;
		if (_tienmax > tien)
			_tienmax = tien;
		tienchon = _tienmin;
		// The slider exists only after initGroup. Before that, only the fields and labels are
		// updated.
		if (slider != null) {
			slider.setRange((float) _tienmin, (float) _tienmax);
			slider.setValue((float) _tienmin);
		}
	}

	@Override
	public void initGroup() {
		final Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		bkg.setSize(bkg.getWidth(), bkg.getHeight()+5);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		lblTitle = new Label("RÚT XU", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
				bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
		addActor(lblTitle);

		img_txt = new Image(ResourceManager.shared().atlasSvip.findRegion("edit_naptien"));
		img_txt.setSize(220, img_txt.getHeight()+20);
		addActor(img_txt);

		currentMoney = new Label("$" + BaseInfo.formatMoney(tienmin), ResourceManager.shared().lblStyleTahoma20);
		currentMoney.setWidth(img_txt.getWidth());
		currentMoney.setColor(Color.valueOf("006600"));
		currentMoney.setAlignment(Align.center);
		addActor(currentMoney);

		// Starts true to match the checkbox, which is set checked below. Each click then flips the
		// flag.
		this.isTuDongRutTien = true;
		CheckBoxHS chkTuDong = new CheckBoxHS("") {

			@Override
			public void click() {
				isTuDongRutTien = !isTuDongRutTien;
			}
		};
		addActor(chkTuDong);
		chkTuDong.setChecked(true);
		lblauto = new Label("Tự động rút xu khi hết", ResourceManager.shared().lblFontNew20);
		lblauto.setColor(Color.YELLOW);
		addActor(lblauto);

		btnRut = new MyButton("Đồng ý", "btn_dialog1", FontManager.getInstance().font_notoSans20) {

			@Override
			public void precessClicked() {
				// When auto-withdraw is on, the chosen amount is saved with the flag. When it is
				// off, only the flag is cleared and the previous soTienRut stays.
				if (isTuDongRutTien) {
					BaseInfo.gI().tuDongRutTien = true;
					BaseInfo.gI().soTienRut = tienchon;
				} else {
					BaseInfo.gI().tuDongRutTien = false;
				}
				// type selects the request: 0 joins a table after showing the waiting dialog, 1
				// accepts a friend's invite with the game and table ids, and 2 sends a plain money
				// request. Any other value sends nothing.
				switch (type) {

				case 0:
					mainGame.mainScreen.dialogWaitting.onShow();// dialog cho
					if (trongban == 1) {
						SendData.onJoinTable((int) betMoney, tienchon); // vao
														// ban cho
					} else {
						SendData.onJoinTable((int) betMoney, tienchon);
					}
					break;
				case 1:
					SendData.onAcceptInviteFriend((byte) idgame, (short) idtable, tienchon);
					break;
				case 2:
					SendData.onSendGetMoney(tienchon);
					break;
				}
				// The dialog is hidden after the request, whatever the type.
				dialog.onHide();
			}

		};
		btnRut.setWidth(btnRut.getWidth() + 10);
		lblSotien = new Label("Số xu: ", ResourceManager.shared().lblFontNew20);
		lblSotien.setColor(Color.YELLOW);
		lblSotien.setPosition(bkg.getX(Align.center) - img_txt.getWidth() / 2 - lblSotien.getWidth() / 2,
				bkg.getY(Align.top) - 145);
		// img_txt is placed only after lblSotien has its position, because it sits just right of
		// the label. currentMoney is then centred on img_txt.
		img_txt.setPosition(lblSotien.getX(Align.right), lblSotien.getY(Align.center) - img_txt.getHeight() / 2);
		currentMoney.setPosition(img_txt.getX(Align.center) - currentMoney.getWidth() / 2,
				img_txt.getY(Align.center) - currentMoney.getHeight() / 2);

		addActor(lblSotien);

			// The slider starts with a range of 0 to 1000 and a step of 1. show replaces this
			// range with the clamped bounds.
			slider = new Slider(0, 1000, 1f, false,ResourceManager.shared().skinSvip, "taoban-horizontal");
			slider.setWidth(lblSotien.getWidth() + 230);
			slider.setPosition(lblSotien.getX(), bkg.getY() + bkg.getHeight() / 2 - 50);
			slider.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// Each slider change updates both the amount to send and the displayed,
					// formatted amount.
					tienchon = (int) slider.getValue();
					currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));

				}
			});
			addActor(slider);
			chkTuDong.setPosition(slider.getX()+30,slider.getY()-chkTuDong.getHeight()-5);
			lblauto.setPosition(chkTuDong.getX()+chkTuDong.getWidth()+10,chkTuDong.getY()+2);
		// The confirm button's right edge sits at the background's horizontal centre. The cancel
		// button is placed 10 pixels to its right.
		btnRut.setPosition(bkg.getX() + bkg.getWidth() / 2 - btnRut.getWidth(), bkg.getY() + 5);
		btnRut.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		addActor(btnRut);
		btnClose = new MyButton("Hủy", "btn_dialog2", FontManager.getInstance().font_notoSans20) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(btnRut.getX() + btnRut.getWidth() + 10, btnRut.getY());
		btnClose.setWidth(btnClose.getWidth() + 10);
		addActor(btnClose);
	}

}
