/*
 * A clickable shop tile shows a background image, an amount label with a "+ " prefix and a price
 * label. It grows to 1.1x while pressed and calls the subclass's click() on a completed tap.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class InAppItems extends Group {
    Image back;
    public Label coin, price;

    public InAppItems(TextureRegion textureRegion, String s1, String s2) {
        back = new Image(textureRegion);
        addActor(back);
        // back is enlarged by 20x30, and the group is first sized 10 px wider than back. A 100x70
        // region gives back 120x100 and a 130x100 group.
        back.setSize(back.getWidth() + 20, back.getHeight() + 30);
        setSize(back.getWidth() + 10, back.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        // The group's x and y are still 0 here, so in that example back is centred at (65 - 55, 50
        // - 15) = (10, 35).
        back.setPosition(getX(Align.center) - 55, getY(Align.center) - 15, Align.center);
        coin = new Label("+ " + s1, ResourceManager.shared().lblFontNew18);
        coin.setWidth(back.getWidth());
        coin.setAlignment(Align.center);
        // coin is placed 45 px below the group's top as measured from this first size, giving y 55
        // for a height of 100.
        coin.setPosition(back.getX(), getY(Align.top) - 45);

        // The group becomes 150x100 only after the labels are placed, so they keep their positions
        // and the origin keeps the centre set from the earlier size.
        setSize(150f,100f);
        addActor(coin);
        coin.setColor(Color.valueOf("006600"));
        price = new Label(s2, ResourceManager.shared().lblFontNew18);
        price.setColor(Color.valueOf("006600"));
        price.setWidth(back.getWidth());
        price.setAlignment(Align.center);
        price.setPosition(back.getX(), -10);
        addActor(price);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // click() fires only for a tap that ClickListener counts as a completed click.
                click();
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Scaling pivots on the origin, and touchUp restores scale 1 whether or not the
                // tap ended on the tile.
                setScale(1.1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                setScale(1f);
            }
        });
    }

    public abstract void click();
}
