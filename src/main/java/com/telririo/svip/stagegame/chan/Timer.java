/*
 * Displays a ring that fills from 0 to 100 percent over ChanConfig.TIME_CARD_TREN_CHIEU seconds
 * once setTimerProgress is called, changing colour as time passes and hiding itself near the end.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.object.ProgressCircleChan;

class Timer extends Group{
	private Image grass;
	private ProgressCircleChan progressCircle;
	private float time, duration;
	private float percent;
	
	public boolean start;
	
	public Timer() {
		grass = new Image(new Texture("main/timer/timer_grass.png"));
		progressCircle = new ProgressCircleChan(new TextureRegion(new Texture("main/timer/timer_progress.png")), 
				new PolygonSpriteBatch());
		
		addActor(grass);
		addActor(progressCircle);
		
		setSize(grass.getWidth(), grass.getHeight());
		
		setVisible(false);
	}
	
	public void setTimerProgress(){
		reset();
		setVisible(true);
		
		time = ChanConfig.TIME_CARD_TREN_CHIEU;
		// A configured time of 0 would mean dividing by zero in act, so 12 seconds is used
		// instead.
		if(time == 0) time = 12f;
		start = true;

	}
	
	private void reset(){
		duration = 0;
		percent = 0;
		time = 0;
		start = false;
	}
	
	@Override
	public void act(float delta) {
		if(start){
			duration += delta;
			if(duration <= time){
				// With time 12, duration 9 gives percent 75, which is not above 75 and shows
				// yellow; red starts just after 9 seconds.
				percent = duration * 100 / time;
				if(percent > 75f){
					progressCircle.setColor(Color.RED);
				}else if(percent > 50f){
					progressCircle.setColor(Color.YELLOW);
				}else if(percent > 25f){
					progressCircle.setColor(Color.GREEN);
				}else{
					progressCircle.setColor(Color.GREEN);
				}
				progressCircle.setPercentage(percent);
			}else duration = 0;
			
			// Stopping at 99 rather than 100 ends the countdown a little early: with time 12, at
			// about 11.88 seconds.
			if(percent >= 99f){
				start = false;
				setVisible(false);
			}
		}
	}
}
