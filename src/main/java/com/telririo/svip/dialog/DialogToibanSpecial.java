/*
 * Dialog whose content is a GroupToibanSpecial; apart from choosing that group in initGroup, it
 * keeps the BaseDialog behaviour unchanged.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogToibanSpecial extends BaseDialog {

    public DialogToibanSpecial(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupToibanSpecial(mainGame, this);
    }
}
