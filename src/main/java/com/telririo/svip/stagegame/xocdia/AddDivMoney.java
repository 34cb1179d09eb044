/*
 * Shows a floating "- amount" label centered over a given actor. The label rises 80 units over one
 * second, holds for half a second, and then removes itself from its parent.
 */
package com.telririo.svip.stagegame.xocdia;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class AddDivMoney extends Group{

	Label money;
	public AddDivMoney(long money,ABSUser des)
	{
		this.money = new Label("- "+ BaseInfo.formatmoney(money), ResourceManager.shared().styleCongtien);
		addActor(this.money);

		setSize(this.money.getWidth(), this.money.getHeight());
		// Centering uses the group width, which was just set to the label's size. The start point
		// is computed once, so the label does not follow des if des moves later.
		setPosition(des.getX()+des.getWidth()/2-getWidth()/2, des.getY());
		addAction(Actions.sequence(
				Actions.moveTo(des.getX()+des.getWidth()/2-getWidth()/2, des.getY()+80, 1),
				Actions.delay(0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						remove();
					}
				})
				));
	}
}
