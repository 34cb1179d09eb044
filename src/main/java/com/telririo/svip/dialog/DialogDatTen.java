/*
 * Makes a GroupDatTen the content of a BaseDialog; the base constructor builds it through
 * initGroup.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDatTen extends BaseDialog {
    public DialogDatTen(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatTen(mainGame, DialogDatTen.this);
    }
}
