/*
 * Wraps the poker-mini history panel in a dialog: initGroup installs a GroupHistoryPoker, and
 * onShowHistory rebuilds its rows from shared data before the dialog is shown.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryPoker extends BaseDialog {
    public DialogHistoryPoker(Window.WindowStyle style, MainGame screen) {
        super(style, screen);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHistoryPoker(mainGame, this);
    }

    public void onShowHistory() {
        ((GroupHistoryPoker) groupDialog).onShowHistory();
        this.onShow();
    }
}
