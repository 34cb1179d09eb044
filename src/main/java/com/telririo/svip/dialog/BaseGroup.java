/*
 * Runs the pop-in and pop-out scale animations for a dialog's content and links the content back
 * to its BaseDialog. show scales the group up from 0 with a brief overshoot. The timed show also
 * calls dialog.onHide after a delay. hide shrinks the group to nothing and then clears
 * dialog.isShowing.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        initGroup();
    }

    public abstract void initGroup();

    /**
     * This is the shared final step of the timed show; going through dialog.onHide lets subclass
     * overrides of onHide run too.
     */
    Action action = new Action() {
        @Override
        public boolean act(float delta) {
            dialog.onHide();
            return true;
        }
    };

    public void show() {
        // Clearing first stops any running hide, whose last step would otherwise reset isShowing
        // after this new show.
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(0, 0),
                Actions.scaleTo(1f, 1f, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear)));
    }

    /**
     * The animation takes 0.1 + 0.2 + 0.2 = 0.5 s, then waits timeShow; with timeShow 2, the hide
     * starts 2.5 s after the call.
     */
    public void show(float timeShow) {
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(0, 0),
                Actions.scaleTo(1f, 1f, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear),
                Actions.delay(timeShow),
                action));
    }

    /**
     * Takes 0.3 s in total: 0.2 s to grow to 1.1, then 0.1 s to shrink to 0.
     */
    public void hide() throws Exception {
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0f, 0f, 0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dialog.isShowing = false;
                    }
                })));
        if (mainGame.mainScreen.keyboard2.isShow())
            mainGame.mainScreen.keyboard2.onHide();
    }
}
