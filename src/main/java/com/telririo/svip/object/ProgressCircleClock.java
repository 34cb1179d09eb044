/*
 * Builds a clock dial as one group holding a background image, a hand image and a centered text
 * label. The hand turns about a point near its base, placed near the dial center. setPercentage
 * and setTime each set its angle outright instead of adding to it.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class ProgressCircleClock extends Group {
    float degree = 0;
    public float dura = 0;
    Image background,kimDH;
    private Label txtTime;
    float percent;
    public ProgressCircleClock(TextureRegion texBg, String hand) {
        background = new Image(texBg);
        kimDH = new Image(ResourceManager.shared().atlasSvip.findRegion(hand));
        // The pivot five pixels above the hand's bottom, the position six pixels below the dial
        // center and a height of half the dial together make the hand swing around the middle of
        // the background.
        kimDH.setOrigin(kimDH.getWidth()/2,5);
        kimDH.setPosition(background.getWidth() / 2 - kimDH.getWidth() / 2, background.getHeight() / 2 - 6);
        kimDH.setHeight(background.getHeight() / 2);
        setOrigin(1f, 1f);

        addActor(background);
        addActor(kimDH);

        txtTime = new Label("0", ResourceManager.shared().lblStyleMoneyYellow);
        txtTime.setColor(Color.YELLOW);
        txtTime.setFontScale(0.6f);
        txtTime.setWidth(background.getWidth());
        txtTime.setTouchable(Touchable.disabled);
        txtTime.setAlignment(Align.center );
        addActor(txtTime);
        txtTime.setPosition(0, 18);
    }

    public void setPercentage(float percentage) {
        float start = convertToRadians(0);
        float end = convertToRadians(percentage*360f / 100);
        // Negative degrees turn clockwise, so 25 percent gives -90 and 100 gives a full turn back
        // to the start.
        kimDH.setRotation(-360f*percentage / 100);
    }
    public void setTime(float time) {
        // Each unit of time turns the hand 30.85 degrees clockwise, e.g. 2 gives -61.7.
        kimDH.setRotation(-time*30.85f);
    }
    public void setText(final String txt) {
        // The label change is deferred to the render thread, so callers on other threads may use
        // this and the text shows from a later frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                txtTime.setText(txt);
            }
        });
    }

    float convertToDegrees(float radians) {
        return radians * 57.2957795f;
    }

    float convertToRadians(float degrees) {
        return degrees * 0.0174532925f;
    }

}
