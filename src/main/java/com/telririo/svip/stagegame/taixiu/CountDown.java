/*
 * Shows a remaining time that counts down each frame and hides itself when it runs out. One
 * constructor takes an explicit size; the other loads data/chanTime.png as a background and sizes
 * the group to it, and its isChan flag switches the text to seconds only. setCountDown starts,
 * restarts or stops the timer.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountDown extends Group {
	/**
	 * Seconds left; zero or below means stopped and hidden.
	 */
	float totalTime;
	private Image bkg;
	private boolean isChan;
	// is chan true thi chi hien giay
	public Label lblTime;

	public CountDown(float widthCountdown, float heightCountdown, Label.LabelStyle font) {
		setSize(widthCountdown, heightCountdown);
		setTouchable(Touchable.disabled);

		totalTime = 0;
		lblTime = new Label("00:00", font);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(Align.center);

		addActor(lblTime);
		setCountDown(0);
	}

	public CountDown(Label.LabelStyle font, boolean isChan) {
		this.isChan = isChan;
		Texture texture = new Texture(Gdx.files.internal("data/chanTime.png"));
		bkg = new Image(texture);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setTouchable(Touchable.disabled);

		totalTime = 0;
		lblTime = new Label("00:00", font);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(Align.center);

		addActor(lblTime);
		setCountDown(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Counts by Gdx.graphics.getDeltaTime(), not the delta argument. totalTime is cut to whole
		// seconds before dividing, so 75.4 gives "01 : 15", or just "15" when isChan. Under one
		// second both parts are 0 and setCountDown(0) hides the label.
		if (totalTime > 0 && !isChan) {
			float time = Gdx.graphics.getDeltaTime();
			totalTime -= time;
			int minute = (int) totalTime / 60;
			int second = (int) totalTime % 60;

			if (minute <= 0 && second <= 0) {
				lblTime.setText("00:00");
				setCountDown(0);
			} else {
				lblTime.setText((minute >= 10 ? minute : "0" + minute) + " : " + (second >= 10 ? second : "0" + second));
			}
		} else if (totalTime > 0 && isChan) {
			float time = Gdx.graphics.getDeltaTime();
			totalTime -= time;
			int minute = (int) totalTime / 60;
			int second = (int) totalTime % 60;

			if (minute <= 0 && second <= 0) {
				lblTime.setText("0");
				setCountDown(0);
			} else
				lblTime.setText("" + second);
		}
	}

	/**
	 * A positive time shows the label and any background; zero or below hides them and stops act
	 * from counting.
	 */
	public void setCountDown(float time) {
		totalTime = time;
		if (totalTime > 0) {
			lblTime.setVisible(true);
			if (bkg != null)
				bkg.setVisible(true);
		} else {
			lblTime.setVisible(false);
			if (bkg != null)
				bkg.setVisible(false);
		}
	}

}
