/*
 * Dialog that wraps a GroupLichSuTaiXiu and forwards each call to it, so callers fill, size and
 * clear the history group only through this class.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogLSTaiXiu extends BaseDialog {

    public DialogLSTaiXiu(Window.WindowStyle windowStyle, MainGame par) {
        super(windowStyle, par);
    }

    @Override
    public void initGroup() {
        // Every method below casts groupDialog to GroupLichSuTaiXiu, so they depend on this
        // assignment having run; any other group type here would make those casts throw
        // ClassCastException.
        groupDialog = new GroupLichSuTaiXiu(mainGame, this);
    }

    public void removeAll() {
        GroupLichSuTaiXiu groupLS = (GroupLichSuTaiXiu) groupDialog;
        groupLS.removeAll();
    }

    public void addInfoTAI(InfoLSTaiXiu info, int index) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoTAI(info, index);
    }

    public void addInfoXIU(InfoLSTaiXiu info, int index) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoXIU(info, index);
    }

    public void setKetQua(int x1, int x2, int x3) {
        ((GroupLichSuTaiXiu) groupDialog).ketqua(x1, x2, x3);
    }

    public void setPhien(int phien) {
        ((GroupLichSuTaiXiu) groupDialog).setPhien("" + phien);
    }

    public void addInfoDATE(String date) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoDATE(date);
    }

    public void setHeight(int h, int w){
        ((GroupLichSuTaiXiu) groupDialog).setHeight(h, w);
    }

    public void setTONG_HOAN(long tongTai, long tongXiu, long hoanTai, long hoanXiu){
        ((GroupLichSuTaiXiu) groupDialog).setTONG_HOAN(tongTai, tongXiu, hoanTai, hoanXiu);
    }

}
