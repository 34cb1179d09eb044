/*
 * A plain object, not a scene actor, that holds a position and size and draws the "bat" region
 * with a countdown. Its owner must call act and draw itself. The constructor adds a GroupTimer to
 * the stage. setrun starts the timer and stores the countdown length in demnguoc. act stops the
 * countdown once fewer than half a second remain (demnguoc minus timer.dura), and draw prints the
 * remaining whole seconds as two digits.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.actor.GroupTimer;
import com.telririo.svip.controller.ResourceManager;

public class GroupBAT{
	public float x, y;
	XocDiaStage diaStage;
	TextureRegion bat;
	public float width, height;
	GroupTimer timer;
	
	/**
	 * Number of seconds passed to the last positive setrun; zero or negative calls leave it
	 * unchanged.
	 */
	private int demnguoc = 0;
	
	public GroupBAT(XocDiaStage diaStage) {
		this.diaStage = diaStage;
		
		bat = ResourceManager.shared().atlasSvip.findRegion("bat");
		this.width = bat.getRegionWidth();
		this.height = bat.getRegionHeight();
		
		timer = new GroupTimer(ResourceManager.shared().atlasSvip.findRegion("timer2"));
		diaStage.addActor(timer);
		
		font = ResourceManager.shared().font_time;
		
		
	}
	
	
	public void setrun(int x){
		// Zero or negative stops the timer and hides the digits.
		if(x <= 0) {
			isShowTime = false;
			timer.setRun(0);
		}
		else{
			isShowTime = true;
			timer.setRun(x);
			demnguoc = x;
		}
	}
	
	public boolean isShowTime= false;
	
	public void act(float delta) {
		
		if(isShowTime){
			// With demnguoc 10 and timer.dura 9.6, 0.4 is at most 0.5, so the countdown stops
			// here.
			if(demnguoc - timer.dura <= 0.5f){
				setrun(-1);
				
			}
		}
	}
	
	BitmapFont font;
	String time="";
	/**
	 * The x and y parameters are ignored; drawing uses the object's own x and y fields.
	 */
	public void draw(Batch batch, float x, float y) {
		// Pads to two digits: demnguoc 15 with timer.dura 7.3 gives 15 − 7 = 8, which is drawn as
		// "08".
		if(demnguoc - (int)timer.dura >= 10)	time = "" + (demnguoc - (int)timer.dura);
		else	time = "0" + (demnguoc - (int)timer.dura);
		batch.draw(bat, this.x, this.y);
		if(isShowTime){
			font.draw(batch, time, this.x + getWidth()/2 - 10, this.y + getHeight()/2 + 40);
		}
		
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		
	}
	

}
