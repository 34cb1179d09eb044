/*
 * Shows a strip of up to 12 past results as ItemLichSu markers, with a spinning highlight over the
 * newest one. update adds results left to right. Once the strip is full, each new result shifts
 * every marker's value one slot left and writes the new result into the last visible slot.
 * Clicking a marker sends its session number to MainScreen's history dialog and to
 * SendData.onXemLSTaiXiu, then plays a short pulse.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

public class LichSuTaiXiu extends Group {
    private MyButton btn_lui, btn_tien;
    private ItemLichSu itemLS[];
    /**
     * Slot of the newest visible marker. It is -1 while the strip is empty and is capped at 11.
     */
    public int index;
    private Image vongsang;
    private Drawable[] drawable;
    public int lichsu[];

    public LichSuTaiXiu(final MainScreen mainScreen) {
        Image img_root = new Image(ResourceManager.shared().atlasSvip.findRegion("imgtaixiu"));
        img_root.setWidth(400);
        img_root.setHeight(32);
        addActor(img_root);
        // Both arrow buttons have empty click handlers, and neither is added to this group.
        btn_lui = new MyButton(ResourceManager.shared().atlasSvip
                .findRegion("btn_taixiu_his2")) {
            @Override
            public void precessClicked() {
            }
        };
        btn_tien = new MyButton(ResourceManager.shared().atlasSvip
                .findRegion("btn_taixiu_his1")) {
            @Override
            public void precessClicked() {
            }
        };
        btn_lui.setSize(25, 25);
        btn_tien.setSize(25, 25);
        btn_lui.setPosition(img_root.getX(Align.left) + 10, img_root.getHeight() - 28);
        btn_tien.setPosition(img_root.getX(Align.right) - 40, img_root.getHeight() - 28);
        setSize(img_root.getWidth(), img_root.getHeight());

        vongsang = new Image(ResourceManager.shared().atlasSvip.findRegion("icontaixiu3"));
        vongsang.setSize(vongsang.getWidth(), vongsang.getHeight());
        // Turns 3600 degrees every 30 seconds, which is 120 degrees per second, and repeats
        // forever.
        vongsang.addAction(Actions.forever(Actions.rotateBy(-3600, 30)));
        vongsang.setOrigin(Align.center);
        addActor(vongsang);
        vongsang.setPosition(20, getHeight() / 2 - vongsang.getHeight() / 2);

        index = -1;
        drawable = new Drawable[2];
        drawable[0] = ResourceManager.shared().skinSvip
                .getDrawable("tai_history");
        drawable[1] = ResourceManager.shared().skinSvip
                .getDrawable("xiu_history");
        lichsu = new int[18];
        for (int i = 0; i < lichsu.length; i++) {
            lichsu[i] = 0;
        }
        itemLS = new ItemLichSu[18];
        for (int i = 0; i < itemLS.length; i++) {
            // Copied into a final local so each listener reads its own marker's current session
            // number when clicked.
            final int slot = i;
            itemLS[i] = new ItemLichSu(i);
            itemLS[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    mainScreen.dialogLSTaiXiu
                            .setPhien(itemLS[slot].number_phien);
                    SendData
                            .onXemLSTaiXiu(itemLS[slot].number_phien);
                    ScaleToAction action = Actions.scaleTo(1f, 1f, .2f);
                    action.setInterpolation(Interpolation.pow3Out);
                    // Scales to 1.3 over 0.2 seconds, then back to 1 with a pow3Out ease over 0.2
                    // seconds.
                    itemLS[slot].addAction(Actions.sequence(Actions.scaleTo(1.3f,
                            1.3f, .2f), action));
                }
            });
            addActor(itemLS[i]);
            // Markers are 23 wide with a 2-unit gap. The first starts at x 44.5, so slot i starts
            // at 25*i + 44.5. For example, slot 11 starts at 319.5.
            itemLS[i].setPosition((itemLS[i].getWidth() + 2) * i + 44.5f,
                    getHeight() / 2 - itemLS[i].getHeight() / 2 + 0.5f);
            itemLS[i].setVisible(false);
        }

    }

    /**
     * newlichsu is expected to be 1 or 2; subtracting 1 turns it into drawable index 0 or 1.
     * Trace: at index 11, a new result copies slot 1 into slot 0, slot 2 into slot 1, and so on,
     * then writes the new value and session number into slot 11. The oldest visible result
     * therefore drops off the left end.
     */
    public void update(int newlichsu, int phien) {

        if (index >= 11) {
            index = 11;
            for (int i = 0; i < itemLS.length - 1; i++) {
                itemLS[i].update(itemLS[i + 1].getDrawable(), itemLS[i + 1].getPhien());
            }
            itemLS[index].update(newlichsu - 1, phien);

        } else {
            index++;
            itemLS[index].setVisible(true);
            itemLS[index].update(newlichsu - 1, phien);
        }
        // Centres the highlight over the marker just written, so it always follows the newest
        // result.
        vongsang.setX(itemLS[index].getX() + itemLS[index].getWidth() / 2
                - vongsang.getWidth() / 2);
    }

    /**
     * Hides every marker and clears its session number, but leaves index unchanged.
     */
    public void reset_lichSu() {
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i].setVisible(false);
            itemLS[i].resetItemLichSu();
        }
    }

}
