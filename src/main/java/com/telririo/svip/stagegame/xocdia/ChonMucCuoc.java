/*
 * Builds a row of five bet-size buttons, with a spinning ring marking the current choice. A tap on
 * a button calls BaseInfo.gI().click() and moves the ring onto that button. It also makes that
 * button's isSelected the only true one of the five, then passes its amount to the owning
 * XocDiaStage through setSoTienCuoc. The last button sends the player's whole balance instead of a
 * fixed amount.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group{
	XocDiaStage xocdiaStage;
	Image xoay;
	public MucCuocItems muc1,muc2,muc3,muc4,tattay;
	/**
	 * The anonymous selected() overrides read xocdiaStage and the fields muc1 through tattay. All
	 * five fields are assigned before any tap can call selected().
	 */
	public ChonMucCuoc(final XocDiaStage xocdiaStage) {
		this.xocdiaStage = xocdiaStage;
		xoay = new Image(ResourceManager.shared().atlasSvip.findRegion("muccuocxoay"));
		addActor(xoay);
		xoay.setOrigin(Align.center);
		xoay.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		
		muc1 = new MucCuocItems(ResourceManager.shared().atlasSvip.findRegion("muccuoc1")) {
			
			@Override
			public void selected() {
				BaseInfo.gI().click();
				
				xoay(muc1);
				
				muc1.isSelected = true;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = false;
				
				xocdiaStage.setSoTienCuoc(muc1.getSotienCuoc());
			}
		};
		muc1.setPosition(0, 0);
		addActor(muc1);
		
		muc2 = new MucCuocItems(ResourceManager.shared().atlasSvip.findRegion("muccuoc2")) {
			
			@Override
			public void selected() {
				BaseInfo.gI().click();
				
				xoay(muc2);
				
				muc1.isSelected = false;
				muc2.isSelected = true;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = false;
				
				xocdiaStage.setSoTienCuoc(muc2.getSotienCuoc());
			}
		};
		muc2.setPosition(muc1.getX()+muc1.getWidth()+20, 0);
		addActor(muc2);
		
		muc3 = new MucCuocItems(ResourceManager.shared().atlasSvip.findRegion("muccuoc3")) {
			
			@Override
			public void selected() {
				BaseInfo.gI().click();
				
				xoay(muc3);
				
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = true;
				muc4.isSelected = false;
				tattay.isSelected = false;
				
				xocdiaStage.setSoTienCuoc(muc3.getSotienCuoc());
			}
		};
		muc3.setPosition(muc2.getX()+muc2.getWidth()+20, 0);
		addActor(muc3);
		
		muc4 = new MucCuocItems(ResourceManager.shared().atlasSvip.findRegion("muccuoc5")) {
			
			@Override
			public void selected() {
				BaseInfo.gI().click();
				
				xoay(muc4);
				
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = true;
				tattay.isSelected = false;
				
				xocdiaStage.setSoTienCuoc(muc4.getSotienCuoc());
			}
		};
		muc4.setPosition(muc3.getX()+muc3.getWidth()+20, 0);
		addActor(muc4);
		
		tattay = new MucCuocItems(ResourceManager.shared().atlasSvip.findRegion("btnTatTay")) {
			@Override
			public void selected() {
				BaseInfo.gI().click();
				
				xoay(tattay);
				
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = true;
				
				// The balance is read from mainInfo.money at the moment of the tap, not fixed at
				// construction.
				xocdiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
			}
		};
		tattay.money.setVisible(false);
		tattay.setPosition(muc4.getX()+muc4.getWidth()+20, -4);
		addActor(tattay);
		
		// The ring starts over muc1, but selected() is not called here. No amount reaches the
		// stage until the first tap.
		xoay.setPosition(muc1.getX(Align.center), muc1.getY(Align.center),  Align.center);
		// This width assumes five equal button widths plus four 20-unit gaps. With 100-wide
		// buttons, for example, that gives 580.
		setSize(muc1.getWidth()*5+80, muc1.getHeight());
	}
	
	public void xoay(MucCuocItems muc)
	{
		// The ring is 10 units larger than the button, 5 on each side. The origin must be
		// recomputed after resizing, or the endless rotation would pivot around the old center.
		xoay.setSize(muc.getWidth()+10, muc.getHeight()+10);
		xoay.setOrigin(Align.center);
		xoay.setPosition(muc.getX(Align.center), muc.getY(Align.center),  Align.center);
	}
}
