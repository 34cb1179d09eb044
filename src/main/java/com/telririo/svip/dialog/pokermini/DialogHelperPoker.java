/*
 * Wraps the poker-mini payout panel in a dialog: initGroup installs a GroupHelperPoker, and
 * onShowGroup refills it from shared data before showing the dialog.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHelperPoker extends BaseDialog {
    public DialogHelperPoker(Window.WindowStyle style, MainGame screen) {
        super(style, screen);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHelperPoker(mainGame, this);
    }

    public void onShowGroup() {
        ((GroupHelperPoker) groupDialog).onShow();
        this.onShow();
    }
}
