/*
 * Shows a bet as a chip image plus a money label on a translucent backdrop, with the label group
 * scaled to 0.45 beside the chip. setMoneyChip stores the amount and picks one of five chip
 * regions by comparing it with multiples of BaseInfo.gI().betMoney. It hides the whole actor when
 * the amount is zero. The actor never receives touches.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class Chip extends Group {
    /**
     * Amount last given to setSoChip or setMoneyChip; getMoneyChip returns it.
     */
    private long soChip;
    private Group gr_lb_chip = new Group();
    public Image image_chip;
    public Image bgTien;
    public Label lb_sochip;

    public Chip() {
        addActor(gr_lb_chip);
        image_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chip20"));

        bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTien"));
        addActor(image_chip);
        lb_sochip = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
        bgTien.setWidth(200);
        lb_sochip.setColor(Color.YELLOW);
        lb_sochip.setWidth(bgTien.getWidth());
        lb_sochip.setHeight(bgTien.getHeight());
        lb_sochip.setAlignment(1);

        // The size uses bgTien's height from before it is set to 60 below.
        setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
        bgTien.setPosition(0, 0);
        bgTien.setHeight(60);
        bgTien.setColor(1, 1, 1, 0.7f);
        // The label sits 45 units up inside the backdrop.
        lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 45);

        gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
        gr_lb_chip.addActor(bgTien);
        gr_lb_chip.addActor(lb_sochip);
        // Scale 0.45 shrinks how the label group draws; its layout size stays half the backdrop.
        gr_lb_chip.setScale(0.45f);


        // The chip image sits left of the actor's origin at a negative x, centred vertically. The
        // label group starts at the image's right edge.
        image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
        gr_lb_chip.setPosition(image_chip.getX(Align.right), image_chip.getY(Align.center) - gr_lb_chip.getHeight() / 2);
        setTouchable(Touchable.disabled);
    }

    public void setPoslblMoney() {
        // Moves the label group to the chip's left side, overlapping the chip by 10 units.
        gr_lb_chip.setPosition(image_chip.getX() - gr_lb_chip.getWidth() + 10, image_chip.getY(Align.center) - gr_lb_chip.getHeight() / 2);
    }

    public void setSoChip(long chip) {
        // Changes only the stored amount; image, label and visibility stay as they were.
        this.soChip = chip;
    }

    public void setMoneyChip(final long money) {
        soChip = money;
        TextureRegionDrawable drawable = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip24"));
        // Each threshold is a strict "greater than" against betMoney times 20, 10, 5 or 1. With
        // betMoney 100, an amount of 750 is not above 2000 or 1000 but is above 500, so it gets
        // chip22. An amount of exactly 100 falls through to chip20.
        drawable = money > BaseInfo.gI().betMoney * 20L ? new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip24")) :
                (money > BaseInfo.gI().betMoney * 10L ? new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip23")) :
                        (money > BaseInfo.gI().betMoney * 5L ? new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip22")) :
                                (money > BaseInfo.gI().betMoney * 1L ? new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip21")) :
                                        new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip20")))));

        image_chip.setDrawable(drawable);
        // Zero hides the chip and leaves the old label text in place.
        if (money == 0) {
            setVisible(false);
        } else {
            setVisible(true);
            // The label text changes when the posted runnable runs on the application thread, not
            // during this call.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lb_sochip.setText("" + BaseInfo.formatMoney(money));
                }
            });
        }

    }

    public long getMoneyChip() {
        return soChip;
    }
}
