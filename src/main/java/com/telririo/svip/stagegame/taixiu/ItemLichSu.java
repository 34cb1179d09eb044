/*
 * Shows one past-result marker in the history strip. It is a 23x23 group holding a 16x16 image
 * centred in it, which shows one of two skin drawables. It also stores the session number that
 * LichSuTaiXiu passes when a marker is clicked.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ItemLichSu extends Group {
    private Image image;
    /**
     * v is the index into drawable, 0 or 1. number_phien starts at 1 and resetItemLichSu sets it
     * to 0.
     */
    public int v, number_phien;
    private Drawable[] drawable;

    public ItemLichSu(long phien) {
        drawable = new Drawable[2];
        drawable[0] = ResourceManager.shared().skinSvip.getDrawable("tai_history");
        drawable[1] = ResourceManager.shared().skinSvip.getDrawable("xiu_history");

        image = new Image(drawable[0]);
        image.setSize(16, 16);
        image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);

        setOrigin(Align.center);
        setSize(23, 23);

        number_phien = 1;

        addActor(image);
        image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2 + 1);

        v = 0;
    }

    /**
     * newV must be 0 or 1 because it indexes the two-element drawable array directly.
     */
    public void update(int newV, int phien) {
        v = newV;
        image.setDrawable(drawable[v]);
        this.number_phien = phien;
    }

    /**
     * Returns the stored index, not a Drawable, so LichSuTaiXiu can copy one marker's state into
     * another.
     */
    public int getDrawable() {
        return v;
    }

    public int getPhien() {
        return number_phien;
    }

    public void resetItemLichSu() {
        number_phien = 0;
    }
}
