/*
 * Resets or refreshes a GroupTaoBanSpecial through its own onShow before every plain show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoBanSpecial extends BaseDialog {
    public DialogTaoBanSpecial(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBanSpecial(mainGame, DialogTaoBanSpecial.this);
    }

    @Override
    public void onShow() {
        ((GroupTaoBanSpecial) groupDialog).onShow();
        super.onShow();
    }
}
