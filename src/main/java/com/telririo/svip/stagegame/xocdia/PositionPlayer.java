/*
 * Shows the "Moi_choi" image as a clickable seat marker that pulses when clicked, and holds static
 * seat coordinates. posX, posXXD and posY each have nine entries read by the same index; posXXD
 * differs from posX only at index 0 (150 instead of 380).
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;

public class PositionPlayer extends Group {
	public static final float[] posX = new float[] { 380,
			65,
			100,
			300,
			420,
			540,
			660,
			908,
			880
	};
	public static final float[] posXXD = new float[] { 150, 65,
			100,
			300,
			420,
			540,
			660,
			908,
			880
	};
	public static final float[] posY = new float[] { 155, 220, 370, 480, 480,
			480, 480, 220, 370, };

	public Image moichoi;
	private Vector2 posorigin;

	public PositionPlayer() {
		moichoi = new Image(ResourceManager.shared().atlasSvip.findRegion("Moi_choi"));
		addActor(moichoi);
		setSize(moichoi.getWidth(), moichoi.getHeight());
		// setOrigin must follow setSize because the centre is taken from the size; it makes the
		// click pulse scale from the middle.
		setOrigin(Align.center);
		// Captures the centre as it is now; later size changes do not update it, and getPosOrigin
		// returns this same instance, so a caller's changes show up here.
		posorigin = new Vector2(getOriginX(), getOriginY());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Scales to 1.1 over 0.1 s, then back to 1 over 0.1 s.
				PositionPlayer.this.addAction(Actions.sequence(
						Actions.scaleTo(1.1f, 1.1f, 0.1f),
						Actions.scaleTo(1.f, 1.f, 0.1f)));
			}
		});
	}

	public Vector2 getPosOrigin() {
		return posorigin;
	}
}
