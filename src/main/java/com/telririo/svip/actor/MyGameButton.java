/*
 * Provides an abstract game-selection button built from stacked images: a background that receives
 * clicks, an icon, a glow, two pattern layers and a dark overlay on top. Clicks on the background
 * go through MyButtonListener, which calls the subclass's precessClicked unless MainGame.isPan is
 * set; in that case it only clears the flag. setMo switches between a dimmed look and a normal
 * look.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class MyGameButton extends Group {
	private Image image;
	private Image image2;
	private Image icon;
	/**
	 * It is not created in this class, and setText and getText dereference it directly.
	 */
	protected Label label;
	private int id;
	private Image vongsang;
	private Image hoavan1, hoavan2;

	/**
	 * true puts the overlay at half alpha, hides the glow and first pattern, and shows the second
	 * pattern; false reverses this with a fully transparent overlay.
	 */
	public void setMo(boolean mo) {
		if (mo) {
			image2.getColor().a = 0.5f;
		} else
			image2.getColor().a = 0;
		vongsang.setVisible(!mo);
		hoavan1.setVisible(!mo);
		hoavan2.setVisible(mo);
	}
	
	public MyGameButton(TextureRegion lbd, TextureRegion Icon) {
		super();
		image = new Image(lbd);
		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
		image2 = new Image(ResourceManager.shared().atlasSvip.findRegion("black"));
		image2.setOrigin(image2.getWidth() / 2, image2.getWidth() / 2);
		image2.setTouchable(Touchable.disabled);
		setSize(image.getWidth(), image.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		icon = new Image(Icon);
		icon.setTouchable(Touchable.disabled);
		icon.setOrigin(icon.getWidth() / 2, icon.getWidth() / 2);
		// The field initializer for clickedListener runs before this constructor body, so the
		// listener is already set here; the other layers have touch disabled, so touches reach the
		// background.
		image.addListener(clickedListener);
		vongsang = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-vong sang"));
		vongsang.setTouchable(Touchable.disabled);
		vongsang.setOrigin(vongsang.getWidth() / 2, vongsang.getWidth() / 2);
		hoavan1 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-hoa van 1"));
		hoavan1.setTouchable(Touchable.disabled);
		hoavan1.setOrigin(hoavan1.getWidth() / 2, hoavan1.getWidth() / 2);
		hoavan2 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-hoa van 2"));
		hoavan2.setTouchable(Touchable.disabled);
		hoavan2.setOrigin(hoavan2.getWidth() / 2, hoavan2.getWidth() / 2);
		// Centres the dark overlay over the background image.
		image2.setPosition(image.getX() + image.getWidth() / 2 - image2.getWidth() / 2, image.getY()
				+ image.getHeight() / 2 - image2.getHeight() / 2);
		// The order of addActor sets the drawing order, so image2 is drawn last, over everything
		// else.
		addActor(image);
		addActor(icon);
		addActor(vongsang);
		addActor(hoavan1);
		addActor(hoavan2);
		addActor(image2);
	}

	MyButtonListener clickedListener = new MyButtonListener();

	public void setText(String str) {
		label.setText(str);
	}

	public String getText() {
		return label.getText().toString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	class MyButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			// A click made while panning is swallowed and resets the flag, so the next click is
			// handled normally; otherwise the keyboard is reset before the subclass hook runs.
			if (!MainGame.isPan) {
				BaseInfo.gI().startKeyboardNormal();
				precessClicked();
			} else
				MainGame.isPan = false;

		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Called once per accepted click on the background image.
	 */
	public abstract void precessClicked();
}
