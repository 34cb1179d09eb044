/*
 * Shows three dice faces from the first row of ResourceManager.xucXacRegions. The group is not
 * touchable. Two dice sit side by side, tilted in opposite directions, and a third sits centred
 * above them. ketqua swaps the images to match a result.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class KetQuaTaiXiu extends Group {
    Image xucXac_1, xucXac_2, xucXac_3;
    TextureRegion[] mat;

    public KetQuaTaiXiu() {
        // Caches the six face regions, so mat[k] is the face for value k+1.
        mat = new TextureRegion[6];
        setTouchable(Touchable.disabled);
        for (int i = 0; i < mat.length; i++) {
            mat[i] = ResourceManager.shared().xucXacRegions[0][i];
        }
        xucXac_1 = new Image(mat[0]);
        xucXac_2 = new Image(mat[2]);
        // The starting faces are values 1, 3 and 6 (indices 0, 2 and 5).
        xucXac_3 = new Image(mat[5]);

        addActor(xucXac_1);
        addActor(xucXac_2);
        addActor(xucXac_3);
        // The group has zero size, so Align.center puts its origin at 0,0, and the dice are placed
        // at absolute offsets from it.
        setSize(0, 0);
        setOrigin(Align.center);

        xucXac_1.setOrigin(Align.center);
        xucXac_2.setOrigin(Align.center);
        xucXac_3.setOrigin(Align.center);

        xucXac_1.setPosition(33, 39);
        xucXac_2.setPosition(xucXac_1.getX(Align.right) + 6, xucXac_1.getY());
        // The third die is centred 4 units right of die 1's centre and raised 6 units less than
        // die 1's height, so it overlaps the pair a little.
        xucXac_3.setPosition(xucXac_1.getX(Align.center) + 4, xucXac_1.getY(Align.top) - 6);

        xucXac_1.setRotation(36);
        xucXac_2.setRotation(-17);
    }

    /**
     * Each value must be 1 to 6 because it is shifted down by one to index mat. For example,
     * ketqua(2, 5, 6) shows mat[1], mat[4] and mat[5]. A 0 or a 7 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public void ketqua(int r1, int r2, int r3) {
        xucXac_1.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[r1 - 1])));
        xucXac_2.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[r2 - 1])));
        xucXac_3.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[r3 - 1])));

    }
}
