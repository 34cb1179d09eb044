/*
 * Passes seven values, from money amounts to bank fields and a request code, to GroupRutTien, then
 * shows the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogRutTien extends BaseDialog {
    public DialogRutTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupRutTien(mainGame, DialogRutTien.this);
    }

    /**
     * The values are handed to the group before the show is posted, so they are in place by the
     * time it appears.
     */
    public void onShow(long moneyPlay, long sumMoneyPlay, int bankType, int bankNumber, int bankDate, int moneyGet, long requestCode) {
        ((GroupRutTien) groupDialog).show(moneyPlay, sumMoneyPlay, bankType, bankNumber, bankDate, moneyGet, requestCode);
        onShow();
    }
}
