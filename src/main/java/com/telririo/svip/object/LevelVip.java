package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The VIP level under a player's avatar.
 */
public class LevelVip extends Group {
	/**
	 * The level last set, from level_vip.
	 */
	public int numStar;

	public LevelVip(float width, float height) {
		setSize(width, height);
	}

	public void setNumStar(int numStar) {
		// Only stores the level; nothing on screen changes here.
		this.numStar = numStar;
	}
}
