/*
 * Turns a 0–10 slider into a two-state toggle inside a group. Every touch that ends on the slider
 * flips isOn, swaps the slider style, snaps the knob to 10 (off) or 0 (on), and switches which
 * caption label is visible. It then calls the subclass's precessChanged so the subclass can react
 * to the new state. The caption labels only appear once addd adds them to the group, and both
 * start hidden until setOn or setOff is called.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ResourceManager;

public abstract class SlideButton extends Group {

    private Slider slider;
    private boolean isOn;
    private SlideButtonClick clickListener = new SlideButtonClick();
    private Slider.SliderStyle styleOn, styleOff;
    private Label lbl_ON, lbl_OFF;

    public SlideButton(TextureRegion bgR, TextureRegion bgOn, TextureRegion knobR, String vn, String ang) {
        Image rectanglegachgiua = new Image(ResourceManager.shared().atlasSvip.findRegion("gachgiua"));
        setSize(bgR.getRegionWidth(), bgR.getRegionHeight());
        Drawable bg = new TextureRegionDrawable(bgR);
        Drawable on = new TextureRegionDrawable(bgOn);
        Drawable knob = new TextureRegionDrawable(knobR);
        // styleOn pairs with the bgR background but is applied by setOff. styleOff (bgOn) is the
        // initial style and is applied by setOn, so each style's name is the opposite of the state
        // that uses it.
        styleOn = new Slider.SliderStyle(bg, knob);
        styleOff = new Slider.SliderStyle(on, knob);
        // Horizontal range 0 to 10 with step 0.1; the toggle only ever sets the two ends, so
        // values in between appear only while a drag is in progress.
        slider = new Slider(0, 10, 0.1f, false, styleOff);
        slider.setSize(getWidth(), getHeight());
        isOn = true;
        lbl_ON = new Label(vn, ResourceManager.shared().lblStyleTahoma22);
        lbl_OFF = new Label(ang, ResourceManager.shared().lblStyleTahoma22);

        lbl_ON.setSize(getWidth(), getHeight());
        lbl_OFF.setSize(getWidth(), getHeight());
        lbl_ON.setPosition(10, getHeight() / 2 - lbl_ON.getHeight() / 2);
        // Both labels are sized to the group, so this x works out to width/2 + 5, e.g. 55 for a
        // 100-pixel-wide button, and y works out to 0.
        lbl_OFF.setPosition(getWidth() - lbl_OFF.getWidth() / 2 + 5, getHeight() / 2 - lbl_ON.getHeight() / 2);
        lbl_ON.setTouchable(Touchable.disabled);
        lbl_OFF.setTouchable(Touchable.disabled);
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(false);
        rectanglegachgiua.setPosition(slider.getX(1) - rectanglegachgiua.getWidth() / 2, slider.getY(1) - rectanglegachgiua.getHeight() / 2);
        addActor(slider);
        slider.addListener(clickListener);

    }

    public SlideButton(TextureRegion bgR, TextureRegion bgOn, TextureRegion koffR, TextureRegion knobR, String vn, String ang) {
        setSize(bgR.getRegionWidth(), bgR.getRegionHeight());
        Drawable bg = new TextureRegionDrawable(bgR);
        Drawable on = new TextureRegionDrawable(bgOn);
        Drawable knobOn = new TextureRegionDrawable(knobR);
        Drawable knobOff = new TextureRegionDrawable(koffR);
        // In this variant the knob image also follows the state: koffR is shown after setOff, and
        // knobR is shown initially and after setOn.
        styleOn = new Slider.SliderStyle(bg, knobOff);
        styleOff = new Slider.SliderStyle(on, knobOn);
        slider = new Slider(0, 10, 0.1f, false, styleOff);
        slider.setSize(getWidth(), getHeight());
        isOn = true;
        lbl_ON = new Label(vn, ResourceManager.shared().lblStyleTahoma22);
        lbl_OFF = new Label(ang, ResourceManager.shared().lblStyleTahoma22);
        lbl_ON.setSize(getWidth(), getHeight());
        lbl_OFF.setSize(getWidth(), getHeight());
        lbl_ON.setPosition(10, getHeight() / 2 - lbl_ON.getHeight() / 2);
        lbl_OFF.setPosition(getWidth() - lbl_OFF.getWidth() / 2 + 5, getHeight() / 2 - lbl_ON.getHeight() / 2);

        lbl_ON.setTouchable(Touchable.disabled);
        lbl_OFF.setTouchable(Touchable.disabled);
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(false);
        addActor(slider);
        slider.addListener(clickListener);

    }

    /**
     * The owner must call this for the captions to show. The labels are added after the slider so
     * they draw on top of it, and they ignore touches so clicks still reach the slider.
     */
    public void addd() {
        addActor(lbl_OFF);
        addActor(lbl_ON);
    }

    public void setOff() {
        isOn = false;
        slider.setStyle(styleOn);
        // 10 is the slider's maximum, which puts the knob at the right end.
        slider.setValue(10);
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(true);
    }

    public void setOn() {
        isOn = true;
        slider.setStyle(styleOff);
        slider.setValue(0);
        lbl_OFF.setVisible(true);
        lbl_ON.setVisible(false);
    }

    public boolean isOn() {
        return isOn;
    }

    public abstract void precessChanged();

    class SlideButtonClick extends ClickListener {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            // The toggle then sets the value to 0 or 10, so wherever a drag ends, the knob snaps
            // to one end.
            if (isOn)
                setOff();
            else
                setOn();
            // Called after the state change, so isOn() already reports the new state.
            precessChanged();
        }
    }
}
