/*
 * Shows a GroupConfirm with a message, a button label and OK and optional cancel callbacks, all
 * set before the generic show is posted.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogConfirm extends BaseDialog {
    public DialogConfirm(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        clickHide = true;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame, DialogConfirm.this);
    }

    /**
     * Callbacks are set before the posted show runs. This overload clears clickCancel.
     */
    public void onShow(String message, String button, ChildScrListener clickOK) {
        ((GroupConfirm) groupDialog).show(message, button);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).clickCancel = null;
        onShow();
    }

    /**
     * groupDialog is a single shared instance, so a second call made before the posted show runs
     * replaces the first call's text and both callbacks.
     */
    public void onShow(String message, String button, ChildScrListener clickOK, ChildScrListener clickCancel) {
        ((GroupConfirm) groupDialog).show(message, button);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).clickCancel = clickCancel;
        onShow();
    }
}
