/*
 * Makes a GroupChangePass the content of a BaseDialog; this dialog closes only by code, not by a
 * backdrop click.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogChangePass extends BaseDialog {
    public DialogChangePass(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        // Overrides the true set by the base constructor, so clicks on the backdrop are ignored.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupChangePass(mainGame, DialogChangePass.this);
    }
}
