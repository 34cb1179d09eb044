/*
 * One buy-spins row: a gold icon, a bar image starting 5 units to its right, and a label inset 5
 * units in the bar showing price and spin count. setValue writes the same text format as the
 * constructor, so server values replace the initial ones.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class MuaLuotQuay extends Group {
	private Image img_gold=new Image(ResourceManager.shared().atlasSvip.findRegion("vq_gold")) ;
	private Image bg=new Image(ResourceManager.shared().atlasSvip.findRegion("vq_ngang")) ;
	private Label lbl;
	public MuaLuotQuay(int xu,int luot){
		bg.setPosition(img_gold.getX()+img_gold.getWidth()+5, img_gold.getY());
		lbl=new Label(xu+" Xu : "+luot+" lượt",ResourceManager.shared().lblFontNew20);
		lbl.setPosition(bg.getX()+5, bg.getY()+5);
		addActor(img_gold);
		addActor(bg);
		addActor(lbl);
	}
	public void setValue(int xu,int luot){
		lbl.setText(xu+" Xu : "+luot+" lượt");
	}
}
