/*
 * Dialog whose content group is a GroupHuongDanTaiXiu created in initGroup; onShowWithText passes
 * the title and content to that group, then shows the dialog.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHuongDanTaiXiu extends BaseDialog {

	public DialogHuongDanTaiXiu(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDanTaiXiu(mainGame, this);
	}

	public void onShowWithText(String title, String content) {
		((GroupHuongDanTaiXiu) groupDialog).onShowWithText(title, content);
		onShow();
	}

}
