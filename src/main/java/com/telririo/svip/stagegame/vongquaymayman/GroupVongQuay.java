/*
 * Draws the prize wheel and spins it to a server-chosen gift, with twelve gift slots fanned from
 * the wheel centre every 30 degrees while the whole group turns. runEffect starts a spin at 20
 * degrees per frame. act then slows it every half second and stops it once it is at minimum speed
 * inside the chosen gift's rotation window. setGift fills the slot labels from the loaded slot
 * list.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupVongQuay extends Group {
	private Image img_vongquay;
	private long startTime;
	private ArrayList<GroupGift> arrayGift=new ArrayList<GroupGift>();
	private boolean isRun=false;
	private float speed=0;
	private long oldTime = 0;
	private int idGift = 0;
	// Pairs of (upper, lower) rotation bounds where the wheel stops for each gift id
	public static int[] arrW = {0,-10,-20,-40,-200,-225,-260,-285,-75,-100,-170,-195,-45,-70,-290,-315,-320,-430,-230,-255,-105,-135,-140,-165};
	public GroupVongQuay(){
		img_vongquay = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("vq_vongquay")));
		img_vongquay.setOrigin(Align.center);
		addActor(img_vongquay);
		setSize(img_vongquay.getWidth(), img_vongquay.getHeight());
		setOrigin(img_vongquay.getX()+img_vongquay.getWidth()/2, img_vongquay.getY()+img_vongquay.getHeight()/2);
		
		// Each slot's left edge sits on the wheel centre and turns -30 × i about its left middle,
		// so slot 3 points 90 degrees clockwise from slot 0.
		for (int i = 0; i < 12; i++) {
			GroupGift groupGift=new GroupGift(i);
			groupGift.setRotation(-i*30);
			groupGift.setOrigin(0,groupGift.getHeight()/2);
			addActor(groupGift);
			arrayGift.add(groupGift);
			groupGift.setPosition(img_vongquay.getX()+img_vongquay.getWidth()/2, img_vongquay.getY()+img_vongquay.getHeight()/2-groupGift.getHeight()/2);
		}
	}
	
	/**
	 * Slot positions map to non-sequential slot indices, up to 11, so the list needs at least 12
	 * entries; positions 8 and 9 get fixed texts instead of amounts.
	 */
	public void setGift() {
		arrayGift.get(0).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(3).money)+" XU");
		arrayGift.get(1).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(9).money)+" XU");
		arrayGift.get(2).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(2).money)+" XU");
		arrayGift.get(3).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(5).money)+" XU");
		arrayGift.get(4).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(11).money)+" XU");
		arrayGift.get(5).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(10).money)+" XU");
		arrayGift.get(6).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(4).money)+" XU");
		arrayGift.get(7).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(6).money)+" XU");
		arrayGift.get(8).label_gift.setText("mất lượt");
		arrayGift.get(9).label_gift.setText("thêm lượt");
		arrayGift.get(10).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(8).money)+" XU");
		arrayGift.get(11).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(7).money)+" XU");
		
	}

	public void runEffect(int cuaVe){
		isRun=true;
		startTime= System.currentTimeMillis();
		speed = 20;
		idGift = cuaVe;

	}
	public void stopEffect(){
		isRun=false;
		speed = 0;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(isRun){
			if (System.currentTimeMillis() - oldTime > 500) {
				BaseInfo.gI().xeng_spin.play();
				// The cut is elapsed milliseconds divided by 2000 as a long, so nothing is cut in
				// the first 2 s, then 1 per tick, then 2 from 4 s: starting at 20, the speed is
				// near 16 by 4 s and 8 by 6 s, and reaches the floor of 2 soon after.
				if (speed - (System.currentTimeMillis() - startTime)/2000 >= 2) {
					speed -= (System.currentTimeMillis() - startTime)/2000;
				} else {
					speed = 2;
				}
				oldTime = System.currentTimeMillis();
			}
			
			setRotation(getRotation() - speed); 
			// Speed changes only by whole numbers from 20 and is floored at 2, so the speed test
			// passes only at the floor. Java % keeps the sign of the negative rotation, giving a
			// value in (-360, 0] that is compared strictly with the window; rotation is never
			// reset between spins.
			if(speed <= 2.5f && getRotation()%360<arrW[(idGift-1)*2] && getRotation()%360>arrW[(idGift-1)*2+1]){
				stopEffect();
			}
			
		}
	}




	
}
