package com.telririo.svip.stagegame;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * Blank stage shown first, before the login stage: only the transparent background.
 */
public class TrongSuot extends GameStage {

	public TrongSuot(MainScreen screen) {
		super(screen);
		Image background = new Image(ResourceManager.shared().trongsuot);
		// Stretched to 960 by 540 whatever the texture's own size.
		background.setSize(960, 540);
		addActor(background);
	}
}
