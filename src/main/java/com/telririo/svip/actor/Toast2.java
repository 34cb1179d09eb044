/*
 * Slides a message banner down from just above the top of a 540-high layout, keeps it there and
 * slides it back up. showToast and hide both post their work to the render thread.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class Toast2 extends Group {

	Label lb_thongbao;

	public Toast2(){
		this.setTouchable(Touchable.disabled);
		Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("Dien_thong_tin"));
		this.lb_thongbao = new Label("Le Minh Hoa", new Label.LabelStyle( ResourceManager.shared().fonttahoma18,Color.WHITE));
		this.lb_thongbao.setPosition(0, 0);
		this.lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
		this.lb_thongbao.setAlignment(Align.center);
		this.lb_thongbao.setWrap(true);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setPosition(480 - this.getWidth()/2, 543);
		this.addActor(bkg);
		this.addActor(lb_thongbao);
		this.setVisible(false);
	}
	
	public void showToast(final String mess, final int time){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_thongbao.setText(mess);
				setVisible(true);
				clearActions();
				// With time 5: 0.5 seconds sliding to 540 minus its height so its top edge meets
				// 540, then a 3 second wait before hide runs.
				addAction(Actions.sequence(Actions.moveTo(getX(), 540 - getHeight(), 0.5f),
						Actions.delay(time - 2),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								hide();
							}
						})));
			}
		});
	}

	public void hide(){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Text is cleared before the 0.5 second slide back to y 543, and clearActions
				// cancels any pending sequence started by showToast.
				lb_thongbao.setText("");
				setVisible(true);
				clearActions();
				addAction(Actions.sequence(Actions.moveTo(getX(), 543, 0.5f)));
			}
		});
	}

}
