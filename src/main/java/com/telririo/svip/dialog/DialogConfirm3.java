/*
 * Shows a GroupConfirm3 with one button label and an OK callback.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogConfirm3 extends BaseDialog {
    public DialogConfirm3(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm3(mainGame, DialogConfirm3.this);
    }

    /**
     * Each call replaces clickOK; there is no cancel callback to reset here.
     */
    public void onShow(String buttonOK, ChildScrListener clickOK) {
        ((GroupConfirm3) groupDialog).show(buttonOK);
        ((GroupConfirm3) groupDialog).clickOK = clickOK;
        onShow();
    }
}
