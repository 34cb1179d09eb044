/*
 * Shows a centred message box that fades in, stays, fades out and hides itself. Sizes come from
 * the background image, and showToast first restores the original height in case
 * setHeightToastIncrese had grown it, then queues the text and animation onto the render thread.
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
import com.telririo.svip.screens.MainScreen;

public class Toast extends Group {

	public Label lb_thongbao;
	private Image bkg;
	private float _width, _height;
	
	private MainScreen screen;
	public Toast(MainScreen screen){
		this.screen = screen;

		this.setTouchable(Touchable.disabled);
		bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("Dien_thong_tin"));
		this.lb_thongbao = new Label("", new Label.LabelStyle( ResourceManager.shared().fonttahoma18,Color.WHITE));
		this.lb_thongbao.setPosition(0, 0);
		this.lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
		this.lb_thongbao.setAlignment(Align.center);
		this.lb_thongbao.setWrap(true);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		_width = bkg.getWidth();
		_height = bkg.getHeight();
		// x 480 minus half the width centres the box horizontally on a 960-wide layout.
		this.setPosition(480 - this.getWidth()/2, 200);
		this.addActor(bkg);
		this.addActor(lb_thongbao);
		this.setVisible(false);
	}
	

	public void hide(){
		this.setVisible(false);
	}
	
	private float heighIncrese;
	public void setHeightToastIncrese(float heighIncrese){
		this.heighIncrese = heighIncrese;
		// Growth adds to the current height, so two calls of 20 make the box 40 taller until the
		// next showToast.
		bkg.setHeight(bkg.getHeight() + this.heighIncrese);
		this.setHeight(bkg.getHeight());
		lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
	}
	
	public void showToast(final String mess){
		bkg.setHeight(_height);
		this.setHeight(_height);
		lb_thongbao.setHeight(_height);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_thongbao.setText(mess);
				setVisible(true);
				// Clearing pending actions lets a new message restart the full cycle: 0.5 seconds
				// in, 4 held, 0.5 out, 5 seconds in all.
				clearActions();
				addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f), Actions.delay(4),Actions.alpha(0, 0.5f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								setVisible(false);
							}
						})));
			}
		});
	}


}
