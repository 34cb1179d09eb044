/*
 * Shows a GroupThongBao message with an optional OK callback, an optional auto-hide delay or a
 * one-off choice of whether a backdrop click closes it.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog {
    public DialogThongBao(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongBao(mainGame, DialogThongBao.this);
    }

    public void onShow(String message, ChildScrListener childScrListener) {
        ((GroupThongBao) groupDialog).show(message);
        ((GroupThongBao) groupDialog).clickOK = childScrListener;
        onShow();
    }

    public void onShow(String message, float time, ChildScrListener ok) {
        ((GroupThongBao) groupDialog).show(message);
        ((GroupThongBao) groupDialog).clickOK = ok;
        // The group calls onHide once its 0.5 s pop-in plus the given time have passed, and that
        // call reaches the override below.
        onShow(time);
    }

    public void onShow(String message) {
        ((GroupThongBao) groupDialog).show(message);
        ((GroupThongBao) groupDialog).clickOK = null;
        onShow();
    }

    public void onShow(String mess, boolean clickHide, ChildScrListener ok) {
        // This setting lasts only until the next onHide call, which puts it back to true.
        this.clickHide = clickHide;
        ((GroupThongBao) groupDialog).show(mess);
        ((GroupThongBao) groupDialog).clickOK = ok;
        onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        // This reset runs at once, even though the real hide is posted and is skipped while the
        // keyboard is showing.
        clickHide = true;
    }
}
