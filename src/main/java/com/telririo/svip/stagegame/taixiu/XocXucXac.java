/*
 * Plays the dice-shaking animation for one round and, 1.8 s later, hides itself and shows the
 * result on the owning stage. At that point the result and score groups appear, the countdown is
 * set to zero, the history gets the result and round number, and the win effect runs.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public class XocXucXac extends Group{
	XucXac xucxac1;
	TaiXiuStage taiXiuStage;
	public XocXucXac(TaiXiuStage taiXiuStage) {
		this.taiXiuStage=taiXiuStage;
		this.setTouchable(Touchable.disabled);
		xucxac1=new XucXac();
		this.setOrigin(Align.center);
		this.setSize(xucxac1.getWidth(),xucxac1.getHeight());
		this.addActor(xucxac1);
		
	}
public void xoc(final int taihayxiu,final int phien){
	setVisible(true);
	// Dropping a pending reveal means a second call within 1.8 s shows only the newer result.
	this.clearActions();
	Action action=new Action(){
		@Override
		public boolean act(float delta) {
			finish();
			taiXiuStage.ketQuaTaiXiu.setVisible(true);
			taiXiuStage.groupSoDiem.setVisible(true);
			taiXiuStage.groupSoDiem.sodiem.setVisible(true);
			taiXiuStage.groupSoDiem.countDown.setCountDown(0);
			taiXiuStage.lichSuTaiXiu.update(taihayxiu, phien);
			taiXiuStage.actionThang(taihayxiu);
			
			taiXiuStage.ketQuaTaiXiu.setVisible(true);
			return true;
		}
	
		
	};
	taiXiuStage.ketQuaTaiXiu.setVisible(false);
	xucxac1.startAnimation();
	this.addAction(Actions.sequence(Actions.delay(1.8f),action));
	
}
public void finish() {
	setVisible(false);
}

}
