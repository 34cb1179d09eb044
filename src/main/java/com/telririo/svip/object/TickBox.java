/*
 * Pairs a tick button with a text label to its right, and subclasses supply what a label click
 * does. Clicking the button flips isCheck and swaps its image. Clicking the label only calls
 * onClickLabel and leaves the state alone.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class TickBox extends Group {
    public boolean isCheck = false;
    /**
     * The field initializer runs before the constructor body, so the button already exists with a
     * size when the label is placed beside it. Region [0][0] shows checked and [0][1] unchecked.
     */
    private MyButton btn_tick = new MyButton(ResourceManager.shared().checkRegions[0][0]){
        @Override
        public void precessClicked() {
            isCheck = !isCheck;
            if (isCheck)
                btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
            else
                btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
        }
    };

    private Label lbl_content;

    public TickBox( boolean isTick, String content) {

        lbl_content = new Label(content, ResourceManager.shared().lblFontNew16);
        // Left edge at the button's right edge, vertically centred on the button.
        lbl_content.setPosition(btn_tick.getX(Align.right), btn_tick.getY(Align.center) - lbl_content.getPrefHeight() / 2);

        addActor(btn_tick);
        addActor(lbl_content);

        lbl_content.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                onClickLabel();
            }
        });
        // Replaces the button's initial image with the one matching the requested state.
        setTickDefault(isTick);
    }
    /**
     * Sets state and image directly, without going through the click handler that toggles.
     */
    public void setTickDefault(boolean isTick){
        if (isTick){
            isCheck = true;
            btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
        }else{
            isCheck = false;
            btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
        }
    }

    public abstract void onClickLabel();
}
