/*
 * One prize slot on the wheel: a white label at half horizontal font scale, 120 by 50, starting 60
 * units from the group's left edge with its origin at its left middle. The group is 50 units wider
 * than the label, and the text is set later by the wheel.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public class GroupGift extends Group{
	public Label label_gift=new Label("AAAAAA", FontManager.getInstance().lblSvip1(Color.WHITE));
	public GroupGift(int pos){
		label_gift.setFontScaleX(0.5f);
		label_gift.setSize(120,50);
		label_gift.setAlignment(Align.left,Align.center);
		label_gift.setOrigin(0,label_gift.getHeight()/2);
		label_gift.setX(60);
		addActor(label_gift);
		this.setSize(label_gift.getWidth()+50,label_gift.getHeight());
	}

}
