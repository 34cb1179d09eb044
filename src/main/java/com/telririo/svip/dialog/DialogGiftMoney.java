/*
 * Passes an amount and a type byte to GroupGiftMoney, then shows the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogGiftMoney extends BaseDialog {
    public DialogGiftMoney(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupGiftMoney(mainGame, DialogGiftMoney.this);
    }

    public void onShow(long moneyGet, byte type) {
        ((GroupGiftMoney) groupDialog).show(moneyGet, type);
        onShow();
    }
}
