/*
 * Shows a chip amount as a stack of three chip icons with a left-aligned gold money label to their
 * right, built once in the constructor. setMoneyChip stores the amount, sets the front icon to one
 * of five regions chosen by comparing the amount with multiples of BaseInfo's bet, hides the group
 * at zero and posts the label text to run later on the render thread. getMoneyChip returns the
 * stored amount; setSoChip overwrites it without updating the display.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class ChipChuBan extends Group
{
	private long soChip;
	
	private Group gr_lb_chip = new Group();
	
	public Image image_chip, image_chip1, image_chip2, bgTien;
	
	public Label lb_sochip;
	
	public ChipChuBan()
	{
		addActor(gr_lb_chip);
		
		image_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chip30"));
		image_chip1 = new Image(ResourceManager.shared().atlasSvip.findRegion("chip31"));
		image_chip2 = new Image(ResourceManager.shared().atlasSvip.findRegion("chip32"));
		
		image_chip.setSize(25, 30);
		image_chip1.setSize(25, 30);
		image_chip2.setSize(25, 30);
		
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTien"));
		
		addActor(image_chip1);
		addActor(image_chip2);
		// image_chip is added last so it is drawn over the two side chips.
		addActor(image_chip);
		
		lb_sochip = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		bgTien.setWidth(200);
		lb_sochip.setColor(Color.GOLD);
		lb_sochip.setWidth(bgTien.getWidth());
		lb_sochip.setHeight(bgTien.getHeight());
		// 8 is Align.left, so the text starts at the label's left edge instead of being centred.
		lb_sochip.setAlignment(8);
		
		setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
		
		bgTien.setPosition(0, 0);
		bgTien.setHeight(60);
		lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 40);
		
		gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
		gr_lb_chip.addActor(bgTien);
		gr_lb_chip.addActor(lb_sochip);
		gr_lb_chip.setScale(0.5f);
		
		// All three chips sit left of the origin: the front one at x = -25, the others 10 units to
		// either side and 5 units higher; the label group starts 38 units right of the front chip
		// at its height.
		image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
		image_chip1.setPosition(-image_chip.getWidth() + 10, getHeight() / 2 - image_chip.getHeight() / 2 + 5);
		image_chip2.setPosition(-image_chip.getWidth() - 10, getHeight() / 2 - image_chip.getHeight() / 2 + 5);
		gr_lb_chip.setPosition(image_chip.getX() + 38, image_chip.getY());
		
		setTouchable(Touchable.disabled);
	}
	
	public void setSoChip(long soChip)
	{
		this.soChip = soChip;
	}
	
	/**
	 * Only image_chip changes; image_chip1 and image_chip2 keep their constructor regions.
	 * Thresholds are strict: with betMoney 1000, 20000 gets chip33 and 20001 gets chip34.
	 */
	public void setMoneyChip(final long money)
	{
		soChip = money;
		TextureRegionDrawable td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip24"));
		
		if (money > BaseInfo.gI().betMoney * 20)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip34"));
		}
		else if (money > BaseInfo.gI().betMoney * 10)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip33"));
		}
		else if (money > BaseInfo.gI().betMoney * 5)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip32"));
		}
		else if (money > BaseInfo.gI().betMoney * 1)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip31"));
		}
		else
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip30"));
		}
		
		image_chip.setDrawable(td);
		
		// Zero hides the whole stack; because the text is set on a later frame, getMoneyChip
		// reflects a new amount before the label does.
		if (money == 0)
		{
			setVisible(false);
		}
		else
		{
			setVisible(true);
			Gdx.app.postRunnable(new Runnable()
			{
				@Override public void run()
				{
					lb_sochip.setText(BaseInfo.formatMoney(money) + "");
				}
				
				
				
			});
		}
	}
	
	public long getMoneyChip()
	{
		return soChip;
	}
	
	
}
