/*
 * Runs the lucky-wheel popup: one group holding a dimmed backdrop, the wheel, a spin button, a
 * spin-count label, three buy rows, a close button, two result badges and a coin fly-in. Button
 * clicks only send requests, and server replies drive the view. onJoinVongQuay opens it with the
 * spin count, onGameOver spins to the result and reveals it 9 s later, omMuaVongQuay applies a
 * purchase, and setGift loads prizes and prices. num_luotQuay is the local count, lowered on a
 * spin and overwritten by each reply.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;

public class VongQuayStage extends GameStage {
	private int num_luotQuay = 0;
	public Group group = new Group();
	private GroupVongQuay groupVongQuay;
	private Image bg_black;
	private Image bg;
	private MyButton btn_quay;
	private Label lbl_soluotquay;
	private MyButton btn_close;
	private MuaLuotQuay mua1;
	private MuaLuotQuay mua2;
	private MuaLuotQuay mua3;
	private Image img_matluot;
	private Image img_themluot;
	private MoneyFly moneyFly;
	public VongQuayStage(final MainScreen screen, Viewport viewport) {
		super(screen, viewport);
		// A click anywhere inside the popup bubbles up here, giving this stage the input and
		// setting the minigame position to 0, as joining does.
		group.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.setInput(VongQuayStage.this);
				Res.MINIGAME_POSITION = 0;
			}
		});
		group.setTouchable(Touchable.enabled);
		groupVongQuay = new GroupVongQuay();
		
		bg_black = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting")));
		bg_black.setSize(960, 540);
		bg_black.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
			}
		});
		// Keeps the image's colour and sets alpha to 0.9, darkening what is behind the popup.
		bg_black.setColor(bg_black.getColor().r, bg_black.getColor().g, bg_black.getColor().b, 0.9f);
		bg = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("vq_bg")));
		bg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		// Added first so the backdrop is drawn under everything else in the group.
		group.addActor(bg_black);
		
		// bg is never moved, so the wheel sits 25 units left of bg's horizontal centre and 85 up
		// from its bottom.
		groupVongQuay.setPosition(bg.getX()+bg.getWidth()/2-25, bg.getY()+85);
		
		btn_quay = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_vq_quay")) {
			@Override
			public void precessClicked() {
				// The request is sent even with zero spins left; the local count is lowered only
				// while positive and never goes below zero, before the send, as the answer sets it.
				if(num_luotQuay>0){
					num_luotQuay--;
					lbl_soluotquay.setText("SỐ LƯỢT QUAY : "+num_luotQuay);
				}
				SendData.onStartVongQuay();
				
			}
		};
		// Centred on the wheel's unrotated bounds; as a separate actor it does not turn with the
		// spinning group.
		btn_quay.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-btn_quay.getWidth()/2, groupVongQuay.getY()+groupVongQuay.getHeight()/2-btn_quay.getHeight()/2);
		
		lbl_soluotquay = new Label("SỐ LƯỢT QUAY :", ResourceManager.shared().lblFontNew24);
		lbl_soluotquay.setPosition(bg.getX()+70, bg.getY()+370);
		
		btn_close = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_close_vq")) {
			@Override
			public void precessClicked() {
				SendData.onExitVongQuay();
				group.setVisible(false);
			}
		};
		btn_close.setPosition(bg.getX()+bg.getWidth()-btn_close.getWidth()-40, bg.getY()+bg.getHeight()-btn_close.getHeight()-30);
		
		// Placeholder price and count pairs, shown until setGift loads the server values.
		mua1 = new MuaLuotQuay(200,1);
		mua2 = new MuaLuotQuay(900,2);
		mua3 = new MuaLuotQuay(1800,10);
		// Each row pulses to 1.1 and eases back over 0.4 s, then sends its option number, 1 to 3,
		// which is one above the index setGift reads for that row.
		mua1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ScaleToAction scaletoAction1 = Actions.scaleTo(1, 1, 0.2f);
				scaletoAction1.setInterpolation(Interpolation.pow3Out);
				mua1.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),scaletoAction1));
				SendData.onMuaVongQuay(1);
			}
		});
		mua2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ScaleToAction scaletoAction1 = Actions.scaleTo(1, 1, 0.2f);
				scaletoAction1.setInterpolation(Interpolation.pow3Out);
				mua2.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),scaletoAction1));
				SendData.onMuaVongQuay(2);
			}
		});
		mua3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ScaleToAction scaletoAction1 = Actions.scaleTo(1, 1, 0.2f);
				scaletoAction1.setInterpolation(Interpolation.pow3Out);
				mua3.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),scaletoAction1));
				SendData.onMuaVongQuay(3);
			}
		});
		
		img_matluot = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_matluot")));
		img_matluot.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-img_matluot.getWidth()/2, groupVongQuay.getY()+groupVongQuay.getHeight()/2-img_matluot.getHeight()/2);
		
		img_themluot = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_themluot")));
		img_themluot.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-img_themluot.getWidth()/2, groupVongQuay.getY()+groupVongQuay.getHeight()/2-img_themluot.getHeight()/2);
		
		img_matluot.setVisible(false);
		img_themluot.setVisible(false);
		img_matluot.setOrigin(Align.center);
		img_themluot.setOrigin(Align.center);
		
		// Rows stack 55 units apart below the spin-count label.
		mua1.setPosition(lbl_soluotquay.getX(), lbl_soluotquay.getY()-55);
		mua2.setPosition(lbl_soluotquay.getX(), mua1.getY()-55);
		mua3.setPosition(lbl_soluotquay.getX(), mua2.getY()-55);
		
		// Add order is draw order: the wheel goes under bg, and the badges go above the buttons.
		group.addActor(groupVongQuay);
		group.addActor(bg);
		group.addActor(btn_quay);
		group.addActor(lbl_soluotquay);
		group.addActor(mua1);
		group.addActor(mua2);
		group.addActor(mua3);
		group.addActor(btn_close);
		group.addActor(img_matluot);
		group.addActor(img_themluot);
		
		
		addActor(group);
		group.setSize(bg.getWidth(), bg.getHeight());
		
		// Added last so the coins draw over everything; touch is off so they never take clicks.
		moneyFly = new MoneyFly();
		moneyFly.setScale(2);
		moneyFly.setVisible(false);
		moneyFly.setOrigin(Align.center);
		moneyFly.setTouchable(Touchable.disabled);
		group.addActor(moneyFly);
	}
	
	/**
	 * Reads one int, the spin count; if the read fails the old count stays but the popup still
	 * opens.
	 */
	public void onJoinVongQuay(Message msg){
		try {
			num_luotQuay = msg.reader().readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		group.setVisible(true);
		lbl_soluotquay.setText("SỐ LƯỢT QUAY : "+num_luotQuay);
		screen.setInput(this);
		Res.MINIGAME_POSITION = 0;
	}
	/**
	 * Expects an int gift id, a long win amount and an int spin count, in that order; the previous
	 * spin's coins and badges are hidden first.
	 */
	public void onGameOver(Message msg){
		moneyFly.setVisible(false);
		img_themluot.setVisible(false);
		img_matluot.setVisible(false);
		
		try {
			final int cuave = msg.reader().readInt();
			final long moneyEarn = msg.reader().readLong();
			num_luotQuay = msg.reader().readInt();
			// The wheel starts at once but the count label waits for the reveal, and the spin
			// button stays disabled until a reveal re-enables it.
			groupVongQuay.runEffect(cuave);
			btn_quay.setTouchable(Touchable.disabled);
			if(moneyEarn >0){
				// Timer delays are in seconds, so coins fly in and the button is re-enabled 9 s
				// after the spin starts.
				Timer.schedule(new Task() {
					@Override
					public void run() {
						moneyFly.setVisible(true);
						BaseInfo.gI().start_xeng_win();
						moneyFly.onFly(500, 50, moneyEarn, true);
						btn_quay.setTouchable(Touchable.enabled);
						lbl_soluotquay.setText("SỐ LƯỢT QUAY : "+num_luotQuay);
					}
				}, 9);
			}else{
				Timer.schedule(new Task() {
					@Override
					public void run() {
						lbl_soluotquay.setText("SỐ LƯỢT QUAY : "+num_luotQuay);
						// With no winnings, ids 1 and 2 each show a badge that pulses twice over 4
						// s, holds 1 s, then hides and re-enables the button, 14 s after the
						// message; other ids only update the label.
						if(cuave == 1){
							img_themluot.setVisible(true);
							img_themluot.clearActions();
							img_themluot.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1),Actions.scaleTo(1f, 1f, 1),
									Actions.scaleTo(1.2f, 1.2f, 1),Actions.scaleTo(1f, 1f, 1),Actions.delay(1),Actions.run(new Runnable()
									{
										@Override
										public void run() {
											img_themluot.setVisible(false);
											btn_quay.setTouchable(Touchable.enabled);
										}
									})));
						}
						else if(cuave == 2){
							BaseInfo.gI().start_xeng_lose();
							img_matluot.setVisible(true);
							img_matluot.clearActions();
							img_matluot.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1),Actions.scaleTo(1f, 1f, 1),
									Actions.scaleTo(1.2f, 1.2f, 1),Actions.scaleTo(1f, 1f, 1),Actions.delay(1),Actions.run(new Runnable()
									{
										@Override
										public void run() {
											img_matluot.setVisible(false);
											btn_quay.setTouchable(Touchable.enabled);
										}
									})));
							
						}
					}
				}, 9);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Hides the popup without sending anything, unlike the close button.
	 */
	public void onExit(){
		group.setVisible(false);
	}
	
	/**
	 * The bought amount is the new count minus the old, so the message is built before the count
	 * is overwritten: going from 3 to 5 shows 2. The money total is replaced, not added to.
	 */
	public void omMuaVongQuay(int num_luotQuay2,long money) {
		screen.dialogThongBao.onShow("Bạn đã mua thành công "+(num_luotQuay2-num_luotQuay)+" vòng quay ");
		num_luotQuay = num_luotQuay2;
		lbl_soluotquay.setText("SỐ LƯỢT QUAY : "+num_luotQuay);
		BaseInfo.gI().mainInfo.money = money;
	}

	/**
	 * Needs at least three buy entries, plus the twelve slot entries the wheel reads.
	 */
	public void setGift() {
		groupVongQuay.setGift();
		
		mua1.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(0).price, BaseInfo.gI().vongQuayMuaLuotInfos.get(0).numLuot);
		mua2.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(1).price, BaseInfo.gI().vongQuayMuaLuotInfos.get(1).numLuot);
		mua3.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(2).price, BaseInfo.gI().vongQuayMuaLuotInfos.get(2).numLuot);
	}
}
