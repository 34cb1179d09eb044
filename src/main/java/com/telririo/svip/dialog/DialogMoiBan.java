/*
 * Shows a GroupMoiBan filled with a list of InProfile entries.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

public class DialogMoiBan extends BaseDialog {
    public DialogMoiBan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, DialogMoiBan.this);
    }

    /**
     * The list is handed to the group at once, on the calling thread; only the animation is posted
     * for a later frame.
     */
    public void onShow(ArrayList<InProfile> inProfiles) {
        ((GroupMoiBan) groupDialog).show(inProfiles);
        onShow();
    }
}
