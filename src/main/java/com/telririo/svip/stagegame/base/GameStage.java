/*
 * Base scene2d Stage that keeps a reference to the screen that created it, either a MainScreen or
 * a LoadingScreen, and offers a short fade-in. Which screen field is set depends on the
 * constructor used, and the other field stays null.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;

public class GameStage extends Stage {

    public MainScreen screen;

    public GameStage(MainScreen screen) {
        super(screen.viewport);
        this.screen = screen;
    }
    public LoadingScreen loadscreen;
    public GameStage(LoadingScreen loadcreen, Viewport viewport){
        super(viewport);
        this.loadscreen = loadcreen;
    }

    public GameStage(MainScreen screen, Viewport viewport) {
        super(viewport);
        this.screen = screen;
    }

    /**
     * Both actions go to the root: alpha(0) finishes on its first frame, then the 0.3-second
     * action fades from that 0 back to fully opaque.
     */
    public void openStage(){
        this.addAction(Actions.alpha(0));
        this.addAction(Actions.alpha(1, 0.3f));
    }

}
