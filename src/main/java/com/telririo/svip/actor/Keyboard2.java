package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.telririo.svip.MainGame;
import com.telririo.svip.controller.ChildScrListener;

/**
 * The on-screen keyboard for a text area: the same keys as Keyboard, with no echo line and no
 * next field, so the last key always closes it.
 */
public class Keyboard2 extends Keyboard {

	public Keyboard2(MainGame mainGame) {
		super(mainGame);
	}

	/** Types into area from now on. */
	public void onSetTextArea(TextArea area) {
		// No echo line and no hint.
		setTarget(area, false, null);
	}

	/** As Keyboard.onShow, for the text area last set. */
	public void onShow1(String action, boolean moveUp, Group group, boolean letters, ChildScrListener listener) {
		// A text area is no MyTextField, so nextField finds nothing and the last key always
		// closes.
		onShow(action, moveUp, group, letters, listener, null);
	}
}
