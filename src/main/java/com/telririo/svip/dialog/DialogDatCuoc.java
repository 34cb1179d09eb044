/*
 * Shows a GroupDatCuoc seeded with an amount, which is 100 when none is given.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDatCuoc extends BaseDialog {

    public DialogDatCuoc(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatCuoc(mainGame, DialogDatCuoc.this);
    }

    @Override
    public void onShow() {
        ((GroupDatCuoc) groupDialog).onShow(100L);
        super.onShow();
    }

    /**
     * Calls super.onShow directly, because the override above would reset the amount to 100.
     */
    public void onShow(long moneyPlay) {
        ((GroupDatCuoc) groupDialog).onShow(moneyPlay);
        super.onShow();
    }
}
