/*
 * Shows a circular countdown ring behind a centred image and reports when the countdown runs out.
 * setActive starts timing with a length in seconds, act fills the ring as a percentage of elapsed
 * time and, at the end, calls the stage's timeout handler and deactivates itself; clicks are
 * passed to the subclass through click.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.stagegame.casino.XamStage;

public abstract class TimerXam extends Group{

	private float dura = 0;

	public TimerXam(final XamStage xamStage) {
		// Field initialisers run before this body, so progress already exists here; the ring and
		// the image are both shrunk by 15 units.
		this.progress.setSize(progress.getWidth() - 15, progress.getHeight() - 15);
		this.setSize(progress.getWidth(), progress.getHeight());
		this.addActor(progress);

		this.image = new Image(ResourceManager.shared().atlasSvip.findRegion("baoxam"));
		this.image.setSize(image.getWidth() - 15, image.getHeight() - 15);
		this.image.setPosition(getWidth() / 2 - image.getWidth()/2, getHeight() / 2
				- image.getHeight() / 2);
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		this.addActor(image);

		this.xamStage = xamStage;
		
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}
		});
	}

	private boolean isActive;
	private ProgressCircle progress = new ProgressCircle(ResourceManager
			.shared().atlasSvip.findRegion("timebaoxam"),
			new PolygonSpriteBatch());
	private int time, timeAll;
	private Image image;
	private XamStage xamStage;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		dura  = 0;
		this.time = time;
	}

	public int getTimeAll() {
		return timeAll;
	}

	public void setTimeAll(int timeAll) {
		this.timeAll = timeAll;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isActive) {
			dura += delta;
			// Percentage is elapsed over total times 100: with timeAll 10 and dura 2.5 the ring
			// shows 25.
			if(dura < timeAll) {
				float angle = dura * 100/timeAll;
				if(timeAll==0)
					angle = 1;
				progress.setPercentage(angle);			
			} else {
				// The handler fires once per activation because setDeActive clears isActive, after
				// which dura is reset to 0 on each inactive step.
				xamStage.hetGioBaoXam();
				setDeActive();
			}
		} else {
			dura = 0;
		}

	}

	public boolean isActive() {
		return isActive;
	}
	
	public void setActive(int timeAll) {
		this.timeAll = timeAll;
		dura = 0;
		isActive = true;
		progress.setVisible(true);
		this.toFront();
	}
	
	public void setDeActive() {
		progress.setPercentage(0);
		isActive = false;
		progress.setVisible(false);
	}

	public abstract void click();


}
