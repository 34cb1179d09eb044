/*
 * Shows GroupHomThu2 filled with lists of messages and events plus a display type.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;

import java.util.ArrayList;

/**
 * Hom thu
 */
public class DialogHomThu extends BaseDialog {
    public DialogHomThu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu2(mainGame, DialogHomThu.this);
    }

    /**
     * BaseDialog's backdrop click calls this with the shared message and event lists and typeShow
     * 1 while BaseInfo's isShowEvent is set.
     */
    public void onShow(ArrayList<MessInfo> messInfos, ArrayList<EventInfo> eventInfos, int typeShow) {
        ((GroupHomThu2) groupDialog).show2(messInfos, eventInfos, typeShow);
        onShow();
    }
}
