/*
 * Fills a GroupThongTin from a MainInfo and shows it, and also lets callers change one label or
 * the active state without showing.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.MainInfo;

public class DialogThongTin extends BaseDialog {
    public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    public void onShow(MainInfo info) {
        ((GroupThongTin) groupDialog).onShow(info);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongTin(mainGame, DialogThongTin.this);
    }

    /**
     * Writes straight to the group's label and does not change whether the dialog is showing.
     */
    public void setTextTheDuKien(String text) {
        ((GroupThongTin) groupDialog).lbl_dukien2.setText(text);
    }

    /**
     * Only forwards to the group and does not show the dialog.
     */
    public void showActive(boolean show) {
        ((GroupThongTin) groupDialog).showActive(show);
    }
}
