/*
 * Opens a GroupHuongDan either with a default selection or at a given index.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogHuongDan extends BaseDialog {

    public DialogHuongDan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHuongDan(mainGame, DialogHuongDan.this);
    }

    /**
     * The group is updated after the show is posted, but still before it runs, because the posted
     * runnable waits for a later frame.
     */
    public void onShow1() {
        super.onShow();
        ((GroupHuongDan) groupDialog).resetButton(8);
    }

    public void onshow(int index) {
        super.onShow();
        ((GroupHuongDan) groupDialog).setHuongDan(index);
    }
}
