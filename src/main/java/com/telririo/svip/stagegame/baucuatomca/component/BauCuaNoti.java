/*
 * Status banner for the table: a background picture with a centred yellow label over it. The
 * constructor shows the starting prompt, and setText replaces it.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaNoti extends Group {
	private Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_status"));
	private Label lbl_text;
	
	
	public BauCuaNoti() {
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		
		lbl_text = new Label("Xin Mời Đặt Cược", ResourceManager.shared().lblFontNew14);
		lbl_text.setColor(Color.YELLOW);
		lbl_text.setAlignment(Align.center);
		// The label fills the whole banner, so centring applies to the background's area.
		lbl_text.setSize(getWidth(), getHeight());
		
		addActor(lbl_text);
	}	
	
	public void setText(String str){
		lbl_text.setText(str);
	}
}
