/*
 * Shows a loading stage with one spinning image from data/load3.png, held in the static field
 * banhXe, which each new instance replaces.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class FitViewLoading extends GameStage {
    public static Image banhXe;

    public FitViewLoading(LoadingScreen screen, Viewport viewport) {
        super(screen, viewport);
        Texture texture = new Texture(Gdx.files.internal("data/load3.png"));
        // Linear filtering smooths the image's edges as it turns.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        banhXe = new Image(texture);
        // Centres the image on x 480, nudged 7 px to the right, at y 170.
        banhXe.setPosition(480 - banhXe.getWidth() / 2 + 7, 170);
        banhXe.setOrigin(Align.center);
        // Rotating by -10 every 0.1 s turns the image clockwise at 100 degrees a second, about its
        // centre, for as long as it is on the stage.
        banhXe.addAction(Actions.forever(Actions.rotateBy(-10, 0.1f)));
        addActor(banhXe);
    }

}
