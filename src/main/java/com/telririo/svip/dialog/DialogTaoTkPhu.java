/*
 * Shows a GroupTaoTkPhu that ignores backdrop clicks and is reset whenever onHide is called.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoTkPhu extends BaseDialog {
    public DialogTaoTkPhu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        clickHide = false;
    }

    @Override
    public void onHide() {
        // The hide is only posted, so the reset below runs first, and it runs even if the keyboard
        // check later skips the hide.
        super.onHide();
        ((GroupTaoTkPhu) groupDialog).reset();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTaoTkPhu(mainGame, DialogTaoTkPhu.this);
    }
}
