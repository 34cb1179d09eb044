/*
 * Refreshes a GroupDoiThuong through its own onShow before every plain show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDoiThuong extends BaseDialog {
    public DialogDoiThuong(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDoiThuong(mainGame, DialogDoiThuong.this);
    }

    @Override
    public void onShow() {
        ((GroupDoiThuong) groupDialog).onShow();
        super.onShow();
    }
}
