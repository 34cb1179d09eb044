/*
 * Shows elapsed countdown time on a progress circle. setRun(seconds) starts it, or stops and hides
 * it for zero or less. Each act call adds the frame delta, updates the fill percentage and colour,
 * and stops once the time is exceeded.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.object.ProgressCircle;

public class GroupTimer extends Group {

	public float dura = 0;
	private int time_run = 20;
	private boolean isRun = false;
	ProgressCircle timer;
	float percent;

	public GroupTimer( TextureRegion region) {
		timer = new ProgressCircle(region , new PolygonSpriteBatch());
		timer.setColor(Color.ORANGE);
		setSize(timer.getWidth(), timer.getHeight());
		// center
		setOrigin(1);
		addActor(timer);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(isRun == true){
			dura += delta;
				if(dura > time_run) {
					setRun(0);
				} else {
					// Only reached while running, which needs time_run > 0; e.g. 16 s of 20 gives
					// 80%, shown red above 75%.
					percent = dura * 100.0f / time_run;
					timer.setPercentage(percent);
					if (percent > 75) {
						timer.setColor(Color.RED);
					} else {
						timer.setColor(Color.GREEN);
					}
				}
		} else {
			// While stopped this resets every frame, keeping the group hidden.
			setRun(0);
		}
	}

	
	public void setRun(int time){
		isRun = time > 0 ? true : false;
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run  = time;
	}

}
