/*
 * Draws a toggle built from a box image, a tick image centred on it and a white label to its
 * right. A click on the group flips the state, updates the images and then calls the subclass's
 * click(); setChecked changes the state without calling it. The two-image constructor swaps the
 * box for the tick instead of drawing the tick on top.
 */
package com.telririo.svip.moibanbefb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class CheckBoxHS extends Group {

	private boolean isChecked = false;
	/**
	 * True only for the two-image constructor, where the box is hidden while checked.
	 */
	private boolean hidesBox = false;
	private Image box;
	public Image tick;
	private Label title;

	public CheckBoxHS(String titleStr) {
		box = new Image(ResourceManager.shared().atlasSvip.findRegion("uncheck"));
		box.setPosition(0,0);
		this.addActor(box);

		tick = new Image(ResourceManager.shared().atlasSvip.findRegion("ticked"));
		tick.setVisible(isChecked);
		// Centres the tick on the box, e.g. a 30x30 tick on a 40x40 box sits at (5,5).
		tick.setPosition(
				box.getWidth()/2 - tick.getWidth()/2,
				box.getHeight()/2 - tick.getHeight()/2
				);
		this.addActor(tick);

		Label.LabelStyle ls = new Label.LabelStyle(
				ResourceManager.shared().fonttahoma20,
				Color.WHITE);
		
		title = new Label("" + titleStr, ls);
		title.setHeight(box.getHeight());
		// The label starts 10 units right of the box and is centred on the box's height.
		title.setPosition(box.getX() + box.getWidth() + 10,
				box.getY() + box.getHeight() / 2 - title.getHeight() / 2);
		this.addActor(title);
		setSize(box.getWidth() + title.getWidth(), box.getHeight());
		// State flips before click() runs, so isChecked() inside click() already returns the new
		// value.
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isChecked =!isChecked;
				tick.setVisible(isChecked);
				click();
			}
		});
	}
	/**
	 * imgTick and imgUntick are atlas region names; the tick image replaces the box while checked
	 * rather than covering it.
	 */
	public CheckBoxHS(String titleStr,String imgTick, String imgUntick) {
		hidesBox = true;
		box = new Image(ResourceManager.shared().atlasSvip.findRegion(imgUntick));
		box.setPosition(0,0);
		this.addActor(box);

		tick = new Image(ResourceManager.shared().atlasSvip.findRegion(imgTick));
		tick.setVisible(isChecked);
		tick.setPosition(
				box.getWidth()/2 - tick.getWidth()/2,
				box.getHeight()/2 - tick.getHeight()/2
				);
		this.addActor(tick);

		Label.LabelStyle ls = new Label.LabelStyle(
				ResourceManager.shared().fonttahoma20,
				Color.WHITE);
		
		title = new Label("" + titleStr, ls);
		title.setHeight(box.getHeight());
		title.setPosition(box.getX() + box.getWidth() + 10,
				box.getY() + box.getHeight() / 2 - title.getHeight() / 2);
		this.addActor(title);
		setSize(box.getWidth() + title.getWidth(), box.getHeight());
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isChecked =!isChecked;
				tick.setVisible(isChecked);
				// Shows exactly one of the two images at any time.
				box.setVisible(!isChecked);
				click();
			}
		});
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Sets state without calling click(); in the two-image variant the box visibility is
	 * updated here too.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
		tick.setVisible(isChecked);
		if (hidesBox) box.setVisible(!isChecked);
	}
	public void setText(String str) {
		title.setText(str);
	}

	public abstract void click();
}
