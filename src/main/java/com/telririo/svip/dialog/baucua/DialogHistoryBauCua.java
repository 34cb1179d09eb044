/*
 * Dialog whose content group is a GroupHistoryBauCua, created in initGroup; onShowHistory fills
 * that group's rows and then shows the dialog.
 */
package com.telririo.svip.dialog.baucua;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryBauCua extends BaseDialog {
    public DialogHistoryBauCua(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHistoryBauCua(mainGame, this);
    }

    /**
     * The cast relies on initGroup having stored a GroupHistoryBauCua, and the rows are rebuilt
     * before onShow so the dialog opens with current data.
     */
    public void onShowHistory() {
        ((GroupHistoryBauCua) groupDialog).onShowHistory();
        onShow();
    }
}
