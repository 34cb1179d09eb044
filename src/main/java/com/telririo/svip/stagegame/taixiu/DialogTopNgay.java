package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

/**
 * Dialog whose groupDialog is a GroupTopNgay; the two methods below cast it and only pass the call
 * on.
 */
public class DialogTopNgay extends BaseDialog {

    public DialogTopNgay(Window.WindowStyle windowStyle, MainGame par) {
        super(windowStyle, par);
    }

    @Override
    public void initGroup() {
        // initFirstTime and getTopGift cast to this type.
        groupDialog = new GroupTopNgay(mainGame, this);
    }


    public void initFirstTime(){
        GroupTopNgay groupLS = (GroupTopNgay)groupDialog;
        groupLS.initFirstTime();
    }

    public void getTopGift(){
        GroupTopNgay groupLS = (GroupTopNgay)groupDialog;
        groupLS.getTopGift();
    }


}
