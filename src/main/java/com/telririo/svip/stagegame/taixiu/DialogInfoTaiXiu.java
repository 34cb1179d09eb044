/*
 * Dialog whose content group is a GroupInfoTaiXiu created in initGroup; removeAll and addInfo
 * forward to that group through a cast of groupDialog.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogInfoTaiXiu  extends BaseDialog{

	public DialogInfoTaiXiu(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupInfoTaiXiu(mainGame, this);
	}
	
	public void removeAll(){
		((GroupInfoTaiXiu)groupDialog).removeAll();
	}
	
	public void addInfo(InfoTaiXiu info,int windInt){
		((GroupInfoTaiXiu)groupDialog).addInfo(info, windInt);
	}

}
