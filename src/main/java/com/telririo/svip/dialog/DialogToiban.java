/*
 * Makes a GroupToiban the content of a BaseDialog; the base constructor builds it through
 * initGroup.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogToiban extends BaseDialog {
    public DialogToiban(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog = new GroupToiban(mainGame, DialogToiban.this);
    }
}
