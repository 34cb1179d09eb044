/*
 * A looping pulse effect. One image is centered behind a gold image, and the whole group
 * repeatedly scales up and back while its alpha fades to half and back. The group's origin is
 * centered, so the scaling grows from the middle.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class EffectNoHu extends Group {
    private Image img_gold;
    private Image img_nohu;

    public EffectNoHu() {
        img_gold = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_gold_nohu"));
        img_nohu = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_ef_nohu"));
        // Centers img_nohu on img_gold. It is added first so that it draws behind the gold image.
        img_nohu.setPosition(img_gold.getX() + img_gold.getWidth() / 2f - img_nohu.getWidth() / 2f, img_gold.getY() + img_gold.getHeight() / 2f - img_nohu.getHeight() / 2f);
        addActor(img_nohu);
        addActor(img_gold);

        img_nohu.setOrigin(img_nohu.getWidth() / 2f, img_nohu.getHeight() / 2f);
        img_gold.setOrigin(img_gold.getWidth() / 2f, img_gold.getHeight() / 2f);
        // Both parallel branches take 1.4 seconds (0.2 + 0.5 + 0.2 + 0.5 and 0.7 + 0.7), so
        // forever restarts them together. The action scales the whole group around the origin set
        // below.
        addAction(Actions.forever(Actions.parallel(
                Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.delay(0.2f), Actions.scaleTo(1f, 1f, 0.5f)),
                Actions.sequence(Actions.alpha(0.5f, 0.7f), Actions.alpha(1f, 0.7f)))));
        setSize(img_gold.getWidth(), img_gold.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

}
