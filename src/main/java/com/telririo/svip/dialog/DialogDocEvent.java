/*
 * Fills a GroupDocEvent from an EventInfo and then shows it with the base animation.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.object.EventInfo;

public class DialogDocEvent extends BaseDialog {
    public DialogDocEvent(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocEvent(mainGame, DialogDocEvent.this);
    }

    /**
     * The group is filled at once, on the calling thread; only the show itself is posted.
     */
    public void onShow(EventInfo eventInfo, final ChildScrListener childScrListener) {
        ((GroupDocEvent) groupDialog).onShow(eventInfo);
        onShow();
    }
}
