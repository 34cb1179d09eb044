/*
 * Turns a light image to point at another actor, animating both its length and its angle. The
 * group pivots on the middle of its left edge, so the light fans out from that point.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class TableLight extends Group {
    /**
     * Shared by all instances and overwritten by each constructor with the light region's size.
     */
    static float DEFAULT_HEIGHT =0;
    static float DEFAULT_WIDTH =0;

    private Image light;

    public TableLight() {
        light = new Image ( ResourceManager.shared().atlasSvip.findRegion("light"));
        addActor(light);

        setSize(light.getWidth(), light.getHeight());

        setOrigin(0, getHeight()/2);

        light.setTouchable(Touchable.disabled);
        setTouchable(Touchable.disabled);

        DEFAULT_HEIGHT = light.getHeight();
        DEFAULT_WIDTH= light.getWidth();

    }
    public void rotateToObject(Group dt){
        Vector2 vt = new Vector2(getX(),getY());
        // Both positions are compared directly, so the target is taken to be in the same
        // coordinate space as this group.
        float dis = vt.dst(dt.getX(),dt.getY());

        // A light longer than the distance is shrunk to reach 60 past the target; otherwise it
        // returns to its full default size, both over 0.3 seconds. The width read here may be
        // mid-animation.
        if (light.getWidth() > dis)
            light.addAction(Actions.sizeTo(dis+60, DEFAULT_HEIGHT, 0.3f));
        else
            light.addAction(Actions.sizeTo(DEFAULT_WIDTH, DEFAULT_HEIGHT, 0.3f));

        float originX = getOriginX() + getX();
        float originY = getOriginY() + getY();
        float angle = MathUtils.atan2(dt.getY()  - originY, dt.getX() - originX) * MathUtils.radiansToDegrees;
        // atan2 gives -180 to 180 degrees and negatives are shifted into 0 to 360, e.g. a target
        // straight below gives -90, then 270; a rounded 360 is sent as 0.
        if (angle < 0) angle = 360 - (-angle);
        angle =  MathUtils.round(angle);
        addAction(Actions.rotateTo(angle==360?0:angle, 0.5f, Interpolation.pow2Out));
    }
}
