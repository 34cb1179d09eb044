/*
 * Dialog holding a GroupVipLevelUp, with an extra show method that hands a VIP point value to the
 * group before the dialog appears.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogVipLevelUp extends BaseDialog {
    public DialogVipLevelUp(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupVipLevelUp(mainGame, this);
    }
    /**
     * Order matters here: the group receives vippoint before the dialog is shown, and the
     * screenshot is requested only after onShow has run.
     */
    public void onShow(int vippoint) {
        ((GroupVipLevelUp) groupDialog).onShow(vippoint);
        onShow();
        ((GroupVipLevelUp) groupDialog).onTakeScreenShot();
    }
}
