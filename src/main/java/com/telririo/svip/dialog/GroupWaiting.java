/*
 * Draws a spinning loading ring while its dialog is visible and closes that dialog by itself after
 * 15 seconds. Each show() hides the keyboard and restarts the count.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telririo.svip.MainGame;

public class GroupWaiting extends BaseGroup {
    Sprite xoay;
    Sprite img_icload;
    private float count = 0;

    public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        xoay = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
        // The ring is centred on the point (480, 270), and the icon is centred over it.
        xoay.setPosition(480f - xoay.getWidth() / 2, 270f - xoay.getHeight() / 2);
        img_icload = new Sprite(new Texture(Gdx.files.internal("data/ic_load.png")));
        img_icload.setPosition(xoay.getX() + xoay.getWidth() / 2 - img_icload.getWidth() / 2, xoay.getY() + xoay.getHeight() / 2 - img_icload.getHeight() / 2);
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The sprites are drawn only while the dialog is showing.
        if (dialog.isShowing) {
            xoay.draw(batch);
            img_icload.draw(batch);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // count accumulates real elapsed time, so the dialog hides once 15 s have passed since the
        // last show().
        count += delta;
        if (count >= 15)
            dialog.onHide();
        // Turning -5 degrees per frame makes the spin speed depend on frame rate; at 60 fps that
        // is 300 degrees a second.
        xoay.rotate(-5);
    }

    @Override
    public void show() {
        super.show();
        mainGame.mainScreen.keyboard.onHide();
        count = 0;

    }
}
