/*
 * Base for a bet-amount button in the scene2d tree: an image with the formatted amount centred
 * over it as a label, where a click calls the subclass's selected. Field initialisers run before
 * the constructor body, so the label first shows the formatted 0.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class MucCuocItems extends Group {
	public MucCuocItems(TextureRegion region) {
		image =  new Image(region) ;
		addActor(image);
		// The group takes the image's size, so the label fills and centres over it and the click
		// area matches the image.
		setSize(image.getWidth(), image.getHeight());
		money = new Label("" + BaseInfo.formatmoney(sotien),ResourceManager.shared().lblStyleTahoma16);
		money.setWidth(getWidth());
		money.setHeight(getHeight());
		money.setAlignment(Align.center);
		money.setColor(Color.valueOf("003300"));
		addActor(money);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Calling super keeps ClickListener's own click handling before selected runs.
				super.clicked(event, x, y);
				MucCuocItems.this.selected();
			}
		});
	}

	public boolean isSelected = false;
	private long sotien = 0;
	public Image image;
	public Label money;

	public long getSotienCuoc() {
		return sotien;
	}

	/**
	 * The label text only changes here, so an amount set this way is stored and shown together.
	 */
	public void setSotienCuoc(long sotien2) {
		sotien = sotien2;
		money.setText("" + BaseInfo.formatmoney(sotien));
	}

	public abstract void selected();
}
