/*
 * Builds an abstract tappable betting area laid out as a mirror of the other side. The background
 * image switches to a pressed texture during a touch. A half-transparent win halo spins endlessly
 * but stays hidden until setWin(true). Two labels show the table total and the player's own stake,
 * and each completed tap calls the subclass's click(). The stakes live in private longs: set_Tang_
 * methods increase them and set_ methods overwrite them, refreshing the label with
 * BaseInfo.formatmoney each time.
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

public abstract class ButtonLE extends Group{

	TextureRegion region1 = ResourceManager.shared().atlasSvip.findRegion("cuale");
	TextureRegion region2 = ResourceManager.shared().atlasSvip.findRegion("cuale2");

	Image image = new Image(region1);

	Label lblsotiencuoc;
	Label lbltiencuoccuaminh;

	Image win;
	
	private long tongsotiencuoc;
	private long sotiencuoc_cuaminh;

	public ButtonLE() {
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		
		win = new Image(ResourceManager.shared().atlasSvip.findRegion("winxocdia"));
		win.setSize(160, 160);
		win.setOrigin(Align.center);
		win.getColor().a = 0.7f;
		// The group is still at its default 0,0, so this centers the 160-square halo on the image
		// with no horizontal offset.
		win.setPosition(getX(Align.center), getY(Align.center),  Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);

		lblsotiencuoc = new Label("100K", ResourceManager.shared().lblFontNew16);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setWidth(getWidth());
		// The table total is left-aligned near the top, 10 units in from the left edge.
		lblsotiencuoc.setPosition(10, getHeight()-lblsotiencuoc.getHeight()-5);
		lblsotiencuoc.setAlignment(Align.left);
		addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new Label("100K", ResourceManager.shared().lblFontNew16);
		lbltiencuoccuaminh.setColor(Color.YELLOW);
		lbltiencuoccuaminh.setWidth(getWidth()-15);
		// The player's stake sits at y = 20 minus the label height. It is right-aligned in a box
		// 15 units narrower than the image, which keeps it 15 units off the right edge.
		lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY()-getHeight()+25);
		lbltiencuoccuaminh.setAlignment(Align.right);
		addActor(lbltiencuoccuaminh);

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
				super.touchUp(event, x, y, pointer, button);
				image.setDrawable(new TextureRegionDrawable(region1));
			}
		});
	}

	public abstract void click();

	/**
	 * The constructor calls this only after both labels exist, so the call must stay after their
	 * creation.
	 */
	public void reset()
	{
		tongsotiencuoc = 0;
		lblsotiencuoc.setText(""+tongsotiencuoc);
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
	}
	/**
	 * Adds s to the running table total, so a negative s lowers it.
	 */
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
