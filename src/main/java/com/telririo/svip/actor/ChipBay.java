/*
 * Shows a chip amount as a chip icon with a half-scale gold money label under it, laid out once in
 * the constructor. setMoneyChip stores the amount, picks one of five icon regions by comparing it
 * with multiples of BaseInfo's bet, hides the group at zero and posts the label text for later.
 * getMoneyChip returns the stored amount; setSoChip overwrites it without touching the display.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class ChipBay extends Group
{
	
	private long soChip;
	
	private Group gr_lb_chip = new Group();
	
	public Image image_chip, bgTien;
	
	public Label lb_sochip;
	
	public ChipBay()
	{
		// Added before the icon, so the label group is drawn beneath it.
		addActor(gr_lb_chip);
		
		image_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chip40"));
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTien"));
		
		image_chip.setSize(20, 20);
		addActor(image_chip);
		
		lb_sochip = new Label("100k", ResourceManager.shared().lblStyleMoneyYellow);
		
		bgTien.setWidth(200);
		lb_sochip.setColor(Color.GOLD);
		lb_sochip.setWidth(bgTien.getWidth());
		lb_sochip.setHeight(bgTien.getHeight());
		lb_sochip.setAlignment(1);
		
		// bgTien still has its atlas height here, because the height of 60 is only set afterwards.
		setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
		
		bgTien.setPosition(0, 0);
		bgTien.setHeight(60);
		lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 40);
		
		gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
		gr_lb_chip.addActor(bgTien);
		gr_lb_chip.addActor(lb_sochip);
		gr_lb_chip.setScale(0.5f);
		
		// The icon sits left of the group's origin (x = -20), centred vertically; the label group
		// is centred under it with a 5-unit gap.
		image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
		gr_lb_chip.setPosition(image_chip.getX(Align.center) - gr_lb_chip.getWidth() / 2, image_chip.getY() - gr_lb_chip.getHeight() - 5);
		
		// Touches pass through to whatever lies beneath.
		setTouchable(Touchable.disabled);
	}
	
	public void setSoChip(long soChip)
	{
		this.soChip = soChip;
	}
	
	public void setMoneyChip(final long money)
	{
		soChip = money;
		TextureRegionDrawable td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip24"));
		
		// Comparisons are strict: with betMoney 1000, 6000 exceeds 5000 but not 10000 and gets
		// chip42, while exactly 1000 falls through to chip40.
		if (money > BaseInfo.gI().betMoney * 20)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip44"));
		}
		else if (money > BaseInfo.gI().betMoney * 10)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip43"));
		}
		else if (money > BaseInfo.gI().betMoney * 5)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip42"));
		}
		else if (money > BaseInfo.gI().betMoney * 1)
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip41"));
		}
		else
		{
			td = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chip40"));
		}
		
		image_chip.setDrawable(td);
		image_chip.setSize(20, 20);
		
		// Only exactly zero hides the group. The label is updated later on the render thread, so
		// getMoneyChip reports the new amount before the text changes.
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
