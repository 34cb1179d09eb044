/*
 * Provides the shared frame for the popups in this package: a 960x540 dialog with a tinted
 * backdrop and a content group that each subclass builds in initGroup. Showing and hiding are
 * posted with Gdx.app.postRunnable, so they take effect on a later frame. The content group plays
 * the scale animation, while the Dialog itself is shown on and hidden from the main screen's
 * stageDialog. The isShowing flag is shared: the group clears it when its hide animation ends, and
 * remove clears it too.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

/**
 * Subclasses must assign groupDialog in initGroup, because the constructor centers and attaches it
 * right after, and a null there fails during construction.
 */
public abstract class BaseDialog extends Dialog {
    protected MainGame mainGame;
    /**
     * Set true only when a posted show runs, so it still holds its old value on the frame that
     * called onShow.
     */
    public boolean isShowing = false;
    public BaseGroup groupDialog;
    /**
     * Controls whether a click on the backdrop closes the dialog. Subclasses change it after super
     * returns, because the base constructor sets it to true.
     */
    protected boolean clickHide = true;

    public BaseDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super("", windowStyle);
        this.mainGame = mainGame;
        setSize(960, 540);
        clickHide = true;

        Image bg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bg.setSize(1060, 640);
        bg.setColor(bg.getColor().r, bg.getColor().g, bg.getColor().b, 0.9f);
        // Centers the larger backdrop: (480 - 530, 270 - 320) gives (-50, -50), so it overhangs
        // the dialog by 50 on every side.
        bg.setPosition(960 / 2 - (1060 / 2), 540 / 2 - (640 / 2));
        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (clickHide) {
                    // Even when the notice dialog blocks this hide, the pending-event check below
                    // still runs.
                    if (BaseDialog.this.mainGame.mainScreen.dialogThongBao.isShowing && BaseInfo.gI().isUpdate) {
                        // keep the update notice on screen
                    } else {
                        onHide();
                    }
                    if (BaseInfo.gI().isShowEvent) {
                        mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                        BaseInfo.gI().isShowEvent = false;
                        Res.IS_ACTIVE = true;
                    }
                }
            }
        });
        Group group = new Group();
        group.setSize(960, 540);
        group.addActor(bg);
        add(group);

        // This runs before any subclass field initializer or constructor body, so initGroup can
        // rely only on mainGame.
        initGroup();
        groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2, getHeight() / 2 - groupDialog.getHeight() / 2);
        addActor(groupDialog);
    }

    public abstract void initGroup();

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onShow(final float timeShow) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show(timeShow);
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    /**
     * Off the stage the dialog is not showing: a second hide within the first one's fade clears
     * the shrink whose end would clear isShowing, and the first fade then removes the dialog.
     */
    @Override
    public boolean remove() {
        isShowing = false;
        return super.remove();
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // While the on-screen keyboard is showing, the whole hide is skipped rather than
                // deferred.
                if(!mainGame.mainScreen.keyboard.isShow()){
                    try {
                        groupDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hide();
                    mainGame.mainScreen.keyboard.onHide();
                }
            }
        });
    }
}
