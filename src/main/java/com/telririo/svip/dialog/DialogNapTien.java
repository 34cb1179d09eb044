/*
 * Shows a GroupNapTien2 from the naptien package, first set up for a given type.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class DialogNapTien extends BaseDialog {
    public DialogNapTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapTien2(mainGame, DialogNapTien.this);
    }

    /**
     * onShowDialog runs at once, on the calling thread, before the posted show animates the group.
     */
    public void onShow(int type) {
        ((GroupNapTien2) groupDialog).onShowDialog(type);
        onShow();
    }
}
