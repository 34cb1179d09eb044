/*
 * Builds an abstract tappable betting area with three parts: a background image that swaps to a
 * pressed texture while touched, a rotating win halo that stays hidden until setWin(true), and two
 * amount labels for the table total and the player's own stake. Subclasses supply click(), which
 * runs on each completed tap. Both amounts are kept in private longs: the set_Tang_ methods add to
 * them and the set_ methods replace them. Either way the label is reformatted through
 * BaseInfo.formatmoney.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class ButtonCHAN extends Group{

	TextureRegion region1 = ResourceManager.shared().atlasSvip.findRegion("Cuachan");
	TextureRegion region2 = ResourceManager.shared().atlasSvip.findRegion("Cuachan2");

	Image image = new Image(region1);

	Label lblsotiencuoc;
	Label lbltiencuoccuaminh;
	
	Image win;

	private long tongsotiencuoc;
	private long sotiencuoc_cuaminh;

	public ButtonCHAN() {
		// Puts the origin at the image center so any rotation or scaling of the image turns about
		// its middle.
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		
		win = new Image(ResourceManager.shared().atlasSvip.findRegion("winxocdia"));
		win.setSize(160, 160);
		win.setOrigin(Align.center);
		win.getColor().a = 0.7f;
		// The group is still at 0,0 here, so getX(Align.center) is half the group width. The
		// halo's center therefore lands 5 units right of the image center.
		win.setPosition(getX(Align.center)+5, getY(Align.center),  Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);
		
		lblsotiencuoc = new Label("100K", ResourceManager.shared().lblFontNew16);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setWidth(getWidth()-10);
		lblsotiencuoc.setPosition(0, getHeight()-lblsotiencuoc.getHeight()-5);
		lblsotiencuoc.setAlignment(Align.right);
		addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new Label("100K", ResourceManager.shared().lblFontNew16);
		lbltiencuoccuaminh.setColor(Color.YELLOW);
		lbltiencuoccuaminh.setWidth(getWidth()-10);
		// This y works out to 20 minus the label height. For a label 20 high that gives 0, the
		// bottom edge of the button.
		lbltiencuoccuaminh.setPosition(15, lblsotiencuoc.getY()-getHeight()+25);
		lbltiencuoccuaminh.setAlignment(Align.left);
		addActor(lbltiencuoccuaminh);

		// Both labels must exist before this call, because reset writes zeros into them.
		reset();
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				image.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// super.touchUp fires clicked(), so click() runs while the pressed texture is
				// still showing. The normal texture is restored only after that.
				super.touchUp(event, x, y, pointer, button);
				image.setDrawable(new TextureRegionDrawable(region1));
			}
		});
	}
	
	public abstract void click();
	
	public void reset()
	{
		tongsotiencuoc = 0;
		lblsotiencuoc.setText(""+tongsotiencuoc);
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
	}
	public void set_Tang_tongsotiencuoc(long s) {
		tongsotiencuoc += s;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}

	public void set_Tang_sotiencuoc_cuaminh(long s) {
		sotiencuoc_cuaminh += s;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}

	public void set_tongsotiencuoc(long s) {
		this.tongsotiencuoc = s;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}

	public void set_sotiencuoc_cuaminh(long s) {
		sotiencuoc_cuaminh = s;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public void setWin(boolean win)
	{
		this.win.setVisible(win);
	}
}
