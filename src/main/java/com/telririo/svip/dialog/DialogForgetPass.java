/*
 * Makes a GroupForgetPass the content of a BaseDialog; the base constructor builds it through
 * initGroup.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogForgetPass extends BaseDialog {
    public DialogForgetPass(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupForgetPass(mainGame, DialogForgetPass.this);
    }
}
