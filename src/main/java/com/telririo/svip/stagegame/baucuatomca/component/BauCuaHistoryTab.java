/*
 * One row of the personal history list: a striped background with columns for round number, time,
 * the three dice, stake and money won. Even row numbers take one tab picture and odd ones the
 * black one, so adjacent rows alternate. Constructor order matters: tab must exist before
 * initLabel reads its height, and result before initResult fills it.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaHistoryTab extends Group {

	public BauCuaHistoryTab(int number) {
		if (number%2==0) {
			tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab"));
		} else
			tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab_black"));
		
		// Width is fixed at 600 and height grows by 20; the row and every column take this height.
		tab.setSize(600, tab.getHeight()+20);
		setSize(tab.getWidth(),  tab.getHeight());
		addActor(tab);
		
		
		initLabel();
		initResult();
	}

	private Image tab;

	private Group result;
	private Image result_1;
	private Image result_2;
	private Image result_3;

	private Label lblPhien;
	private Label lblTime;
	private Label lblRoom;
	private Label lblBet;
	private Label lblEarnMoney;

	private void initLabel() {
		result = new Group();
		lblPhien = new Label("203", ResourceManager.shared().lblFontNew14);
		lblTime = new Label("203", ResourceManager.shared().lblFontNew14);
		lblRoom = new Label("203", ResourceManager.shared().lblFontNew14);
		lblBet = new Label("203", ResourceManager.shared().lblFontNew14);
		lblEarnMoney = new Label("203", ResourceManager.shared().lblFontNew14);

		lblPhien.setAlignment(Align.center);
		lblTime.setAlignment(Align.center);
		lblRoom.setAlignment(Align.center);
		lblBet.setAlignment(Align.center);
		lblEarnMoney.setAlignment(Align.center);

		lblPhien.setSize(69, tab.getHeight());
		lblTime.setSize(125, tab.getHeight());
		lblRoom.setSize(84, tab.getHeight());
		result.setSize(157, tab.getHeight());
		lblBet.setSize(110, tab.getHeight());
		lblEarnMoney.setSize(110, tab.getHeight());

		// Columns chain left to right from x = 0: round 0 to 69, time 69 to 194, dice 194 to 351,
		// stake 351 to 461, won 461 to 571.
		lblTime.setX(lblPhien.getX(Align.right));
		lblRoom.setX(lblTime.getX(Align.right));
		result.setX(lblTime.getX(Align.right));
		lblBet.setX(result.getX(Align.right));
		lblEarnMoney.setX(lblBet.getX(Align.right));

		// the room label is laid out but not shown; the result column takes its place
		addActor(lblPhien);
		addActor(lblTime);
		addActor(result);
		addActor(lblBet);
		addActor(lblEarnMoney);
	}

	private void initResult() {
		// Placeholder faces at region index 0 until setResult is called.
		result_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));
		result_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));
		result_3 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));

		result_1.setSize(45, 45);
		result_2.setSize(45, 45);
		result_3.setSize(45, 45);

		result.addActor(result_1);
		result.addActor(result_2);
		result.addActor(result_3);

		// Three 45-wide dice start 10 into the dice column and 3 up, ending at 145 of its 157
		// width.
		result_1.setPosition(10, 3);
		result_2.setPosition(result_1.getX(Align.right), result_1.getY());
		result_3.setPosition(result_2.getX(Align.right), result_1.getY());

	}

	public void setResult(int result_1, int result_2, int result_3) {
		this.result_1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result_1)));
		this.result_2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result_2)));
		this.result_3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result_3)));

	}

	/**
	 * Any room value other than 2 takes the second text; stake and winnings are formatted through
	 * BaseInfo.
	 */
	public void setComponent(int idPhien, String time, int room, long bet, long earnMoney) {
		this.lblPhien.setText("" + idPhien);
		this.lblTime.setText(time);

		if (room == 2) {
			this.lblRoom.setText("Room Xu");
		} else {
			this.lblRoom.setText("Room Chip");
		}

		this.lblBet.setText(BaseInfo.gI().formatmoney(bet));
		this.lblEarnMoney.setText(BaseInfo.gI().formatmoney(earnMoney));
	}

}
