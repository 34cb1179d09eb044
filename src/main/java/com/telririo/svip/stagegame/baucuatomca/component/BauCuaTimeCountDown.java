/*
 * Round timer built on the shared CountDown, with a button picture behind the time label. Timing
 * is left to the parent, and both overrides only delegate.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.taixiu.CountDown;

public class BauCuaTimeCountDown extends CountDown {
	private Image background = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_red_button"));
	public BauCuaTimeCountDown(float time, float sound_time, Label.LabelStyle labelStyle) {
		super(time, sound_time, labelStyle);
		addActor(background);
		// toBack puts the picture under the other children so the time label draws over it.
		background.toBack();

		// The label and the group take the picture's size, so the time is centred on it.
		lblTime.setSize(background.getWidth(), background.getHeight());
		lblTime.setAlignment(Align.center);
		setSize(background.getWidth(), background.getHeight());
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public void setCountDown(float second) {
		super.setCountDown(second);
	}
	
}
