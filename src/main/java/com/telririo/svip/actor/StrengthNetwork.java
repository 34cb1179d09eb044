/*
 * Shows a network-strength icon that follows ui.checkNetWork(). Each frame, act polls it and swaps
 * the image to the matching one of four drawables, but only when the result differs from the last
 * stored level. The stored level starts at 0, which matches the initial strength-0 drawable.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.controller.UI;

public class StrengthNetwork extends Group {
    int strength;
    float time = 0;
    MainGame mainGame;
    UI ui;
    TextureRegionDrawable strength0Drawable, strength1Drawable, strength2Drawable, strength3Drawable;

    public StrengthNetwork(UI ui, MainGame mainGame) {
        this.mainGame = mainGame;
        this.ui = ui;
        strength0Drawable = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-0"));
        strength1Drawable = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-1"));
        strength2Drawable = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-2"));
        strength3Drawable = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-3"));

        wifi = new Image(strength0Drawable);
        setSize(wifi.getWidth(), wifi.getHeight());
        addActor(wifi);
    }

    Image wifi;

    /**
     * Levels outside 0–3 match no case and leave the current icon in place.
     */
    public void setStrength(int strength) {
        switch (strength) {
            case 0:
                wifi.setDrawable(strength0Drawable);
                break;
            case 1:
                wifi.setDrawable(strength1Drawable);
                break;
            case 2:
                wifi.setDrawable(strength2Drawable);
                break;
            case 3:
                wifi.setDrawable(strength3Drawable);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // checkNetWork is called a second time to store the level, so if the value changes between
        // the two calls, the second result is the one shown.
        if (strength != ui.checkNetWork()) {
            strength = ui.checkNetWork();
            setStrength(strength);
        }
        // Counts act calls, one per frame, rather than elapsed seconds.
        time++;
    }
}
