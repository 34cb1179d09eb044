/*
 * Builds a history board: a background image that holds a 4-by-8 grid of 13-pixel dot images, all
 * hidden at first, plus two counter labels with captions. All the pieces are public, so outside
 * code can show dots and set the counts. reset() hides every dot and puts both counters back to
 * "0".
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class BangLichSu extends Group{

	Image bg = new Image(ResourceManager.shared().atlasSvip.findRegion("banglichsu"));
	public BangLichSu() {
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		
		quan = new Image[32];
		for(int i = 0;i<quan.length;i++)
		{
			quan[i] = new Image(ResourceManager.shared().txt_den);
			quan[i].setSize(13, 13);
			addActor(quan[i]);
			quan[i].setVisible(false);
			// The first row of eight runs left to right from x 70 at y 80. Each dot is 13 wide
			// with an 8.5 gap, so dot i sits at 70 + 21.5·i, and dot 7 lands at 220.5.
			if(i<8)
			{
				if(i==0)
					quan[i].setPosition(70, 80);
				else
					quan[i].setPosition(quan[i-1].getX()+quan[i].getWidth()+8.5f, 80);
			}
			// Each later row copies the x of the dot eight places back and steps down 21 units, to
			// y 59, 38 and 17 in turn. So index i always falls in column i % 8.
			if(i<16 && i>=8)
			{
				quan[i].setPosition(quan[i-8].getX(), 59);
			}
			if(i<24 && i>=16)
			{
				quan[i].setPosition(quan[i-8].getX(), 38);
			}
			if(i<32 && i>=24)
			{
				quan[i].setPosition(quan[i-8].getX(), 17);
			}
		}
		chan = new Label("0", ResourceManager.shared().lblFontNew18);
		addActor(chan);
		chan.setPosition(18, 25);
		chan.setWidth(27);
		chan.setAlignment(Align.center);
		chan.setColor(Color.YELLOW);
		lblchan = new Label("Chẵn", ResourceManager.shared().lblFontNew18);
		addActor(lblchan);
		lblchan.setColor(Color.BLACK);
		lblchan.setPosition(12, 5);
		
		le = new Label("0", ResourceManager.shared().lblFontNew18);
		addActor(le);
		le.setWidth(35);
		le.setAlignment(Align.center);
		le.setPosition(12, 75);
		le.setColor(Color.YELLOW);
		lblle = new Label("Lẻ", ResourceManager.shared().lblFontNew18);
		addActor(lblle);
		lblle.setColor(Color.WHITE);
		lblle.setWidth(35);
		lblle.setAlignment(Align.center);
		lblle.setPosition(12, 55);
	}
	public Image[] quan;
	public Label chan;
	public Label lblchan;
	public Label le;
	public Label lblle;
	
	public void reset(){
		for(int i = 0;i<quan.length;i++)
			quan[i].setVisible(false);
		chan.setText("0");
		le.setText("0");
	}
}
