/*
 * A 70 px cup is drawn over a 100 px glow that is added first, so it lies behind; the glow turns
 * clockwise once every 10 seconds without end. The group takes the cup's size, and its click
 * listener opens screen.dialogXH unless the release ends a pan.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/**
 * Leaderboard button: a cup over a turning glow. A click opens the leaderboard dialog.
 */
public class TopButton extends Group {
	private Image vongsang, cup;

	public TopButton(final MainScreen screen) {
		cup = new Image(ResourceManager.shared().atlasSvip.findRegion("cup_top"));
		cup.setSize(70, 70);
		setSize(cup.getWidth(), cup.getHeight());
		setOrigin(Align.center);

		vongsang = new Image(ResourceManager.shared().atlasSvip.findRegion("top_effect"));
		vongsang.setSize(100, 100);
		vongsang.setOrigin(Align.center);
		// This centres the glow on the group: (70 - 100) / 2 = -15, so it spills 15 px past each
		// edge.
		vongsang.setPosition(getWidth() / 2 - vongsang.getWidth() / 2, getHeight() / 2 - vongsang.getHeight() / 2);
		// With the glow untouchable, a touch on the part outside the 70 px square doesn't hit the
		// button.
		vongsang.setTouchable(Touchable.disabled);
		vongsang.addAction(Actions.forever(Actions.rotateBy(-360, 10)));

		addActor(vongsang);
		addActor(cup);

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A release that ends a pan is not a click, as with the other buttons.
				if (MainGame.isPan) {
					MainGame.isPan = false;
					return;
				}
				BaseInfo.gI().startKeyboardNormal();
				screen.dialogXH.onShow();
			}
		});
	}
}
