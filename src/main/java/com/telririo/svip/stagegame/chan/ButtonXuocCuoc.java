/*
 * Shows one selectable bet option as a label inside the list owned by ChanXuongCuoc. A click plays
 * audio and vibrates, then precessClicked advances quantity and derives isChoosed from it. The
 * listener restyles the label red and enlarged when chosen and dark gray otherwise. Choosing any
 * button other than id 0 resets the button at list index 0 through checkXuong, so id 0 starts as
 * the default pick and is displaced by the others.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;

public class ButtonXuocCuoc extends Group {

    public int id; // thu tu button

    private String cuoc;

    public Label lblCuoc;

    public boolean isChoosed; // co dc chon hay khong?

    public int quantity; // so-luong so-xuong

    private ButtonXuocCuocListener listener;

    private ChanXuongCuoc chanXuongCuoc;

    /**
     * Id 0 starts chosen with quantity 1 in red at scale 1.1, and all others start unchosen at 0.
     * The listener sits on the label, so only its bounds take clicks.
     */
    public ButtonXuocCuoc(String s, int id, ChanXuongCuoc chanXuongCuoc) {

        this.id = id;

        this.cuoc = s;

        lblCuoc = new Label(cuoc, ResourceManager.shared().lblStyleTahoma18);

        if (this.id == 0) {
            isChoosed = true;
            quantity = 1;
            lblCuoc.setFontScale(1.1f);
            lblCuoc.setColor(Color.RED);
        } else {
            isChoosed = false;
            quantity = 0;
            lblCuoc.setColor(Color.DARK_GRAY);
        }

        listener = new ButtonXuocCuocListener();

        lblCuoc.addListener(listener);

        this.addActor(lblCuoc);

        this.chanXuongCuoc = chanXuongCuoc; // tham chieu len popup xuong cuoc

        this.setSize(220, 30);

    }

    public void reset() {
        // Every run of digits is stripped, which removes the appended count but also any digits
        // inside the original text; "Ba 3" becomes "Ba ".
        String s = lblCuoc.getText() + "";
        lblCuoc.setText(s.replaceAll("[0-9]+", ""));
        quantity = 0;
        isChoosed = false;
        if (lblCuoc != null) {
            lblCuoc.setFontScale(1.0f);
            lblCuoc.setColor(Color.DARK_GRAY);
        }
    }

    /**
     * Button 0 is reset once for each other chosen button, which is harmless because reset is
     * idempotent.
     */
    private void checkXuong() {

        for (int i = 0; i < chanXuongCuoc.listButton.size(); i++) {

            if (chanXuongCuoc.listButton.get(i).id != 0 && chanXuongCuoc.listButton.get(i).isChoosed)
                chanXuongCuoc.listButton.get(0).reset();

        }
    }

    public void precessClicked() {

        // Ids 9, 5, 7, 16 and 17 count 1 to 4 with the count shown in the label; a fifth click
        // restores the plain text and quantity 0. Every other id toggles between 0 and 1 without a
        // label change.
        if (id == 9 || id == 5 || id == 7 || id == 16 || id == 17) {
            quantity += 1;
            if (quantity > 0) {
                lblCuoc.setText(cuoc + " " + quantity);
            } else {
                lblCuoc.setText(cuoc);
            }
            if (quantity > 4) {
                lblCuoc.setText(cuoc);
                quantity = 0;
            }
        } else {
            quantity += 1;
            if (quantity > 1) {
                quantity = 0;
            }
        }
        // isChoosed is derived from quantity alone, so quantity 0 always means unchosen.
        if (quantity == 0) {

            isChoosed = false;

        } else if (quantity > 0) {

            isChoosed = true;

        }

    }

    public void addActionClicked() {

        ScaleToAction scale = Actions.scaleTo(1, 1, 0.2f);

        scale.setInterpolation(Interpolation.pow3Out);

        // Grows to 1.1 over 0.2 s, then eases back to 1 over another 0.2 s.
        addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, .2f), scale));

    }

    class ButtonXuocCuocListener extends ClickListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {

            super.clicked(event, x, y);

            // Clicks are ignored while MainGame.isShowKeyboard is set, so no state changes during
            // text entry.
            if (!MainGame.isShowKeyboard) {
                BaseInfo.gI().startClickButtonAudio();
                BaseInfo.gI().Vibrate();

                precessClicked();

                addActionClicked();

                if (isChoosed) {

                    lblCuoc.setFontScale(1.1f);
                    lblCuoc.setColor(Color.RED);

                    // Only a newly chosen state clears button 0; unchoosing a button does not
                    // restore it.
                    checkXuong(); // check popus xuong cuoc

                } else {

                    lblCuoc.setFontScale(1f);
                    lblCuoc.setColor(Color.DARK_GRAY);

                }

            }

        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            super.touchUp(event, x, y, pointer, button);

        }

    }
}
