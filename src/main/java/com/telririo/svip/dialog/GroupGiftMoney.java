/*
 * Shows a reward popup: a rotating backdrop, a gift box that pops from small to full size, and a
 * pulsing claim button with the amount above it. initGroup builds the actors, and show(money, vip)
 * must follow it to set the amount and replay the pop. Claiming adds the amount to
 * BaseInfo.gI().mainInfo.money only when vip is 2, then hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;

public class GroupGiftMoney extends BaseGroup {

	private MyImage xoay;
	private Image hopqua;
	public MyButton nhanthuong;
	public long money;
	/**
	 * Set by show and read on claim; only the value 2 credits the money locally.
	 */
	private byte _vip = 0;
	private Label lbl_money;

	public GroupGiftMoney(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Call after initGroup, since it writes lbl_money and animates hopqua.
	 */
	public void show(long money, byte vip) {
		_vip = vip; 
		setMoney(money);
		addActionClicked2(hopqua);
	}

	private void setMoney(long money) {
		lbl_money.setText("+ " + BaseInfo.formatMoney(money));
		this.money = money;
	}

	@Override
	public void initGroup() {
		setSize(960, 540);
		// background
		xoay = new MyImage("xoay2");
		xoay.setOrigin(Align.center);
		// Ten full turns every 30 seconds, repeated forever, which is 120 degrees per second.
		xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30f)));
		xoay.setPosition(getWidth() / 2 - xoay.getWidth() / 2, getHeight() / 2
				- xoay.getHeight() / 2);
		addActor(xoay);

		hopqua = new Image(ResourceManager.shared().atlasSvip.findRegion("hopqua"));
		hopqua.setOrigin(Align.center);
		hopqua.setPosition(getWidth() / 2 - hopqua.getWidth() / 2, 200);

		// Starts at 0.2 scale around its centre origin so the pop grows it in place; this second
		// setPosition replaces the first and puts the box 50 above the centre.
		hopqua.setScale(0.2f);
		hopqua.setPosition(getWidth() / 2 - hopqua.getWidth() / 2, getHeight()
				/ 2 - hopqua.getHeight() / 2 + 50);

		addActor(hopqua);
		addActionClicked2(hopqua);

		nhanthuong = new MyButton("btnNhanThuong") {

			@Override
			public void precessClicked() {
				// Any other vip value hides the dialog without changing the balance here.
				if (_vip == 2) {
					BaseInfo.gI().mainInfo.money += money;
				}
				dialog.onHide();
			}
		};
		addActor(nhanthuong);
		addActionClicked(nhanthuong);
		nhanthuong.setPosition(getWidth() / 2 - nhanthuong.getWidth() / 2, 40);
		lbl_money = new Label("Xu",
				ResourceManager.shared().lblStyleTahoma22Bold);
		lbl_money.setWidth(nhanthuong.getWidth());
		lbl_money.setAlignment(Align.center);

		// The amount label sits directly on top of the button and shares its width and left edge.
		lbl_money.setPosition(nhanthuong.getX(), nhanthuong.getY(Align.top));
		addActor(lbl_money);

		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	/**
	 * Snaps the image to 0.2 scale in 0.1 seconds with pow3Out easing, then grows it to full size
	 * over 1 second.
	 */
	public void addActionClicked2(Image btn) {
		ScaleToAction scaleToA = Actions.scaleTo(0.2f, 0.2f, 0.1f);
		ScaleToAction scaleToB = Actions.scaleTo(1f, 1f, 1f);
		Actions.rotateBy(5, 0.2f);
		Actions.rotateBy(-10, 0.2f);
		Actions.rotateBy(5, 0.2f);

		scaleToA.setInterpolation(Interpolation.pow3Out);

		btn.addAction(Actions.sequence(scaleToA, scaleToB));
	}

	/**
	 * Loops forever between 0.9 and 1.1 scale, one second each way, so the button pulses.
	 */
	public void addActionClicked(MyButton btn) {
		ScaleToAction scaleToA = Actions.scaleTo(1f, 1f, 1f);
		ScaleToAction scaleToB = Actions.scaleTo(0.9f, 0.9f, 1f);
		ScaleToAction scaleToC = Actions.scaleTo(1.1f, 1.1f, 1f);

		scaleToA.setInterpolation(Interpolation.pow3Out);

		btn.addAction(Actions.forever(Actions.sequence(scaleToB, scaleToC)));
	}

}
