/*
 * Draws a fill gauge: a shadow bar at full region width, then a fill bar whose width is num/numAll
 * of that width, both as nine-patches drawn over the Image's own drawable. The ratio is fixed at
 * construction.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class NumberPlayer extends Image {

    TextureRegion texture, shadowTexture;
    private NinePatch nine, shadowNine;
    private float delta;

    public NumberPlayer(float num, float numAll) {
        texture = ResourceManager.shared().atlasSvip.findRegion("Room_Full");
        shadowTexture = ResourceManager.shared().atlasSvip.findRegion("Room_shadow");
        nine = new NinePatch(texture, 5, 5, 0, 0);
        shadowNine = new NinePatch(shadowTexture, 5, 5, 0, 0);
        if (num == 0) {
            delta = 0;
        } else {
            // Example: num 3, numAll 12 and a 200-pixel shadow region give delta 50.
            delta = (num / numAll) * shadowTexture.getRegionWidth();
        }

    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        shadowNine.draw(batch, getX(), getY(), shadowTexture.getRegionWidth() + 2, shadowTexture.getRegionHeight());
        if (delta > 0) {
            // The fill is inset one pixel from the shadow and is skipped when num was 0.
            nine.draw(batch, getX() + 1, getY() + 1, delta, texture.getRegionHeight() - 3);
        }
    }
}
