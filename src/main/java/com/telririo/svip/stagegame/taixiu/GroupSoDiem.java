/*
 * Builds a touch-disabled 109 px square badge with its origin at the centre. The badge stacks a
 * centred yellow points label and a CountDown of the same size whose time label is also yellow.
 * Both are public, so callers update them directly.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * Group số điểm của đặt cược
  */

public class GroupSoDiem extends Group {
    public Label sodiem;
    public CountDown countDown;
    public GroupSoDiem(){
        setSize(109, 109);
        setOrigin(Align.center);
        setTouchable(Touchable.disabled);
        Image xu = new Image(ResourceManager.shared().atlasSvip.findRegion("xu_taixiu"));
        xu.setSize(109, 109);
        sodiem = new Label("", ResourceManager.shared().lblStyleDam);
        sodiem.setColor(Color.YELLOW);
        sodiem.setSize(getWidth(), getHeight());
        sodiem.setAlignment(Align.center);
        addActor(sodiem);
        // The CountDown is added after the label, so it draws on top of it.
        countDown = new CountDown(getWidth(), getHeight(), ResourceManager.shared().lblStyleDam);
        countDown.lblTime.setColor(Color.YELLOW);
        addActor(countDown);
    }
}
