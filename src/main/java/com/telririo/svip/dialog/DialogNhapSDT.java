/*
 * Shows a GroupNhapSDT, optionally in a transfer mode, and forwards avatar updates to it without
 * showing anything.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * So dien thoai
 */
public class DialogNhapSDT extends BaseDialog {
    public DialogNhapSDT(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhapSDT(mainGame, DialogNhapSDT.this);
    }

    @Override
    public void onShow() {
        ((GroupNhapSDT) groupDialog).onShow();
        super.onShow();
    }

    /**
     * Calls super.onShow directly, so the no-argument override does not run the group's plain
     * onShow as well.
     */
    public void onShow(boolean forTransfer) {
        ((GroupNhapSDT) groupDialog).onShow(forTransfer);
        super.onShow();
    }

    /**
     * Only forwards to the group, and works whether or not the dialog is on screen.
     */
    public void setAva(int type) {
        ((GroupNhapSDT) groupDialog).setAva(type);
    }

    public void setAvata(byte[] avatar) {
        ((GroupNhapSDT) groupDialog).setAvata(avatar);
    }
}
