package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

/**
 * Shows GroupBXH with default behaviour.
 */
public class DialogBXH extends BaseDialog {
    public DialogBXH(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupBXH(mainGame, DialogBXH.this);
    }
}
