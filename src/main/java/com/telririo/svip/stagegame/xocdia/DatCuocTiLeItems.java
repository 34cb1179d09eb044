/*
 * One clickable bet cell. The constructor's type (1 to 4) picks a normal and a pressed atlas
 * region and a ratio label, then stacks a background image, a spinning win marker and two amount
 * labels. A second switch on the same type places the children, and it relies on the group size
 * already having been taken from the background. The ClickListener swaps the background to the
 * pressed region on touch down and restores it on touch up. A completed click calls the abstract
 * click(), which the owner supplies. Two long fields hold the amounts behind lblsotiencuoc and
 * lbltiencuoccuaminh: the set_ methods replace them, the set_Tang_ methods add to them, and reset
 * zeroes both.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class DatCuocTiLeItems extends Group{
	
	/**
	 * region1 is drawn at rest and region2 while pressed. Both are looked up by name, for example
	 * "cuanho3" and "cuanho3_hover" for type 3.
	 */
	TextureRegion	region1, region2;
	Label tilean;

	Image bg, win;
	Label lblsotiencuoc, lbltiencuoccuaminh;
	/**
	 * Running values behind lblsotiencuoc and lbltiencuoccuaminh. Every setter rewrites the
	 * matching label text.
	 */
	private long tongsotiencuoc, sotiencuoc_cuaminh;
	public DatCuocTiLeItems(int type){

		switch (type) {
		case 1:
			region1 = ResourceManager.shared().atlasSvip.findRegion("cuanho1");
			region2 = ResourceManager.shared().atlasSvip.findRegion("cuanho1_hover");
			tilean = new Label("1:10", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;
			
		case 2:
			region1 = ResourceManager.shared().atlasSvip.findRegion("cuanho2");
			region2 = ResourceManager.shared().atlasSvip.findRegion("cuanho2_hover");
			tilean = new Label("1:10", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;

		case 3:
			region1 = ResourceManager.shared().atlasSvip.findRegion("cuanho3");
			region2 = ResourceManager.shared().atlasSvip.findRegion("cuanho3_hover");
			tilean = new Label("1:3", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;

		case 4:
			region1 = ResourceManager.shared().atlasSvip.findRegion("cuanho4");
			region2 = ResourceManager.shared().atlasSvip.findRegion("cuanho4_hover");
			tilean = new Label("1:3", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;

		default:
			break;
		}
		// The group's size is copied from the background image, which takes its size from region1.
		// The second switch reads getWidth and getHeight, so this setSize must come first.
		bg = new Image(region1);
		bg.setColor(1, 1, 1, 0.9f);
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());

		win = new Image(ResourceManager.shared().atlasSvip.findRegion("winxocdia"));
		win.setSize(win.getWidth() * 0.7f, win.getHeight() * 0.7f);
		// 1 is the center alignment, so the marker spins around its middle.
		win.setOrigin(1);
		win.getColor().a = 0.7f;
		// Turns 360 degrees every 2 seconds without end. The action keeps running while the marker
		// is hidden.
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);

		// The "100K" text is a placeholder; reset() below replaces it with "0".
		lblsotiencuoc = new Label("100K", ResourceManager.shared().lblFontNew12);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setAlignment(Align.left);
		addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new Label("100K", ResourceManager.shared().lblFontNew12);
		lbltiencuoccuaminh.setColor(Color.YELLOW);
		lbltiencuoccuaminh.setAlignment(Align.right);
		addActor(lbltiencuoccuaminh);

		switch (type) {
		
		case 1:
			// Centers the ratio label vertically and then lifts it 5 units; x is fixed per type
			// (55 here, 50 for the others).
			tilean.setPosition(55, getHeight()/2-tilean.getHeight()/2 + 5);
			// getX(1) returns the group's x plus half its width. The group has not been positioned
			// yet, so this is the cell's local center: a 120-wide cell puts the marker's center at
			// x 65.
			win.setPosition(getX(1)+5, getY(1), 1);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth() - 15);
			lblsotiencuoc.setPosition(0 + 40, getHeight() - lblsotiencuoc.getHeight() - 5);
			// Both labels share one row 5 units below the top. The total is left-aligned from x
			// 40, and the own amount is right-aligned inside width minus 15.
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		
		case 2:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2 + 5);
			
			win.setPosition(getX(1)+5, getY(1), 1);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth() - 15);
			lblsotiencuoc.setPosition(0 + 25, getHeight() - lblsotiencuoc.getHeight() - 5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		case 3:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2 + 5);
			
			win.setPosition(getX(1), getY(1), 1);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth() - 25);
			lblsotiencuoc.setPosition(0+15, getHeight() -lblsotiencuoc.getHeight() - 5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		case 4:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2 + 5);
			
			win.setPosition(getX(1), getY(1), 1);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth() - 40);
			lblsotiencuoc.setPosition(0 + 10, getHeight() -lblsotiencuoc.getHeight() - 5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;

		default:
			break;
		}
		
		// Zeroes both amounts so a new cell shows "0" and "0".
		reset();
		
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// click() runs only after ClickListener has confirmed a full press and release
				// over the actor.
				click();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A new drawable is created on every press. The super result is returned so the
				// listener still tracks the press and can report clicked.
				bg.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				bg.setDrawable(new TextureRegionDrawable(region1));
			};
		});



	}
	public void reset(){
		tongsotiencuoc = 0;
		// The reset text is the raw number, not passed through formatmoney.
		lblsotiencuoc.setText("" + tongsotiencuoc);
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
	}
	public abstract void click();
	
	public void set_Tang_tongsotiencuoc(long tongsotiencuoc) {
		// Adds to the running total: a total of 500 plus 200 becomes 700, which is shown through
		// formatmoney.
		this.tongsotiencuoc += tongsotiencuoc;
		lblsotiencuoc.setText("" + BaseInfo.formatmoney(this.tongsotiencuoc));
	}

	public void set_Tang_sotiencuoc_cuaminh(long sotiencuoc_cuaminh) {
		this.sotiencuoc_cuaminh += sotiencuoc_cuaminh;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(this.sotiencuoc_cuaminh));
	}
	public void set_tongsotiencuoc(long tongsotiencuoc) {
		// Replaces the total outright, unlike set_Tang_tongsotiencuoc.
		this.tongsotiencuoc = tongsotiencuoc;
		lblsotiencuoc.setText("" + BaseInfo.formatmoney(tongsotiencuoc));
	}

	public void set_sotiencuoc_cuaminh(long sotiencuoc_cuaminh) {
		this.sotiencuoc_cuaminh = sotiencuoc_cuaminh;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}

	public void setWin(boolean isWin) {
		// Only toggles visibility; the marker keeps spinning from construction.
		win.setVisible(isWin);
	}

}
