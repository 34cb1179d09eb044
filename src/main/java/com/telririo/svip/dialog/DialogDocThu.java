/*
 * Fills a GroupDocThu from a MessInfo, then shows it with the base animation.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.MessInfo;

public class DialogDocThu extends BaseDialog {
    public DialogDocThu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocThu(mainGame, DialogDocThu.this);
    }

    public void onShow(MessInfo messInfo) {
        ((GroupDocThu) groupDialog).onShow(messInfo);
        onShow();
    }
}
