/*
 * Shows the three dice of a round as atlas pictures in a tilted pile; setResult swaps in the faces
 * named by the first three values of its array.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceResult extends Group {
	private Image dice_1;
	private Image dice_2;
	private Image dice_3;

	public BauCuaDiceResult() {

		dice_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));
		dice_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));
		dice_3 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));

		dice_1.setOrigin(Align.center);
		dice_2.setOrigin(Align.center);
		dice_3.setOrigin(Align.center);

		addActor(dice_1);
		addActor(dice_2);
		addActor(dice_3);

		// Fixed tilts of 50 and -40 degrees around each die's centre; the third die stays upright.
		dice_1.setRotation(50);
		dice_2.setRotation(-40);

		// Positions come from dice_1 at the origin. dice_2 overlaps its right edge by 5 and sits
		// 30 below its top; dice_3 rests on its top, 5 lower.
		dice_2.setPosition(dice_1.getX(Align.right)-5, dice_1.getY(Align.top)-30);
		dice_3.setPosition(dice_1.getX(), dice_1.getY(Align.top)-5);
		
	}

	/**
	 * The array needs at least three entries, and each value is used directly as the atlas region
	 * index.
	 */
	public void setResult(int[] Result) {
		dice_1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", Result[0])));
		dice_2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", Result[1])));
		dice_3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", Result[2])));
	}

}
