/*
 * Dialog holding a GroupWaiting whose clickHide flag is turned off as soon as it is constructed.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogWaiting extends BaseDialog {
    public DialogWaiting(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        // Set after super so it replaces whatever value BaseDialog gave the flag.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupWaiting(mainGame, this);
    }
}
