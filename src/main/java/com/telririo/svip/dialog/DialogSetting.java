/*
 * Makes a GroupSetting the content of a BaseDialog; the base constructor builds it through
 * initGroup.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogSetting extends BaseDialog {
    public DialogSetting(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupSetting(mainGame, DialogSetting.this);
    }
}
