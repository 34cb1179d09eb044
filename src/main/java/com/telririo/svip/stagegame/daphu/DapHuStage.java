/*
 * Game stage that adds no behaviour of its own and only hands the main screen and viewport to the
 * GameStage constructor.
 */
package com.telririo.svip.stagegame.daphu;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class DapHuStage extends GameStage {


    public DapHuStage(MainScreen screenMain, Viewport view) {
        super(screenMain, view);
    }

}
