/*
 * Shows a countdown as a clock dial with a seconds readout and a caption label above it.
 * setRun(seconds) starts it, or stops and hides it for zero or less. Each act call adds the frame
 * delta, moves the dial to the elapsed time and shows the whole seconds left, stopping once the
 * full time has passed.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProgressCircleClock;

public class GroupTimerClock extends Group {

	public float dura = 0;
	private int time_run = 20;
	private int time_true = 20;
	private boolean isRun = false;
	ProgressCircleClock timer;
	float percent;
	
	TextureRegionDrawable xepbai = new TextureRegionDrawable (ResourceManager.shared().atlasSvip.findRegion("bkg_time_xepbai"));
	TextureRegionDrawable xincho = new TextureRegionDrawable (ResourceManager.shared().atlasSvip.findRegion("clock"));
	TextureRegionDrawable datcuoc = new TextureRegionDrawable (ResourceManager.shared().atlasSvip.findRegion("bkg_time_datcuoc"));
	TextureRegionDrawable nanbai = new TextureRegionDrawable (ResourceManager.shared().atlasSvip.findRegion("bkg_time_nanbai"));
	private Image bkg = new Image (xincho);
	private Label text;

	public GroupTimerClock() {
		bkg.setSize(92, 92);
		setSize(bkg.getWidth(), bkg.getHeight());
		// center
		setOrigin(1);
		timer = new ProgressCircleClock(ResourceManager.shared().atlasSvip.findRegion("clock") , "kim");
		timer.setScale(0.7f);
		timer.setPosition(7, 8);
		addActor(timer);
		text = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
		text.setColor(Color.GOLD);
		text.setWidth(getWidth());
		text.setTouchable(Touchable.disabled);
		// center
		text.setAlignment(1);
		addActor(text);
		// The caption spans the 92 px width, centred, 5 px above the group.
		text.setPosition(0, getHeight() + 5);

	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(isRun == true){
			dura += delta;
				// Stops once elapsed time reaches the run time, so the readout never drops below
				// 1.
				if(dura >= time_run) {
					setRun(0);
				} else {
					timer.setTime(dura);
					// Adds 1 before truncating: with 20 s, 0.3 s elapsed shows 20 and 19.5 s
					// elapsed shows 1.
					timer.setText(""+(int)(time_run-dura+1) );
				}
		} else {
			setRun(0);
		}
	}
	
	public void setRun(int time){
		isRun = time > 0 ? true : false;
		setVisible(isRun);
		dura = 0;
		percent = 0;
		this.time_run  = time;
		this.time_true = time;
	}
	
	public int getTime(){
		// Reads the caption label, not the dial's readout; Integer.parseInt throws
		// NumberFormatException if the caption is empty, as it is until setText has run, or is not
		// a whole number.
		return Integer.parseInt(text.getText().toString());
	}
	
	public void setText(final String txt){
		 // The change is queued for the render thread, so getTime called straight after still sees
		 // the old caption.
		 Gdx.app.postRunnable(new Runnable() {
	            @Override
	            public void run () {
	            	text.setText(txt);
	            }
	        });
	}

}
