package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.controller.FontManager;

/**
 * Pulsing "Ngồi chơi" prompt over an empty seat; the seat adds the click listener that sits down.
 */
public class SitDown extends Group {
	private Label lblSitDown;

	public SitDown() {
		lblSitDown = new Label("Ngồi chơi", FontManager.getInstance().lbl_game_name());
		lblSitDown.setColor(Color.YELLOW);
		lblSitDown.setAlignment(Align.center);
		// 10 px wider and 6 px taller than the text, a larger area to tap.
		lblSitDown.setSize(lblSitDown.getPrefWidth() + 10, lblSitDown.getPrefHeight() + 6);
		// The label only draws; touches fall through to this group's own bounds.
		lblSitDown.setTouchable(Touchable.disabled);
		addActor(lblSitDown);
		// The group takes the label's padded size, so a tap anywhere on it hits the group.
		setSize(lblSitDown.getWidth(), lblSitDown.getHeight());
		setOrigin(Align.center);
		// Fades to 0.4 and back over 1.6 seconds, repeating until the actor is removed. The alpha
		// on the group also dims the label.
		addAction(Actions.forever(Actions.sequence(Actions.alpha(0.4f, 0.8f), Actions.alpha(1f, 0.8f))));
	}
}
