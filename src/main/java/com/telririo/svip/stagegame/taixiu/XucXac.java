/*
 * Holds a 36-frame dice animation built from a 6 by 6 region grid, read row by row. At 1/20 s per
 * frame with no looping it lasts 36 × 0.05 = 1.8 s and then holds the last frame, which matches
 * the reveal delay in XocXucXac.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class XucXac extends Group {
	
	public float dura=0;
	public boolean pause=false;
	int index=0;
	TextureRegion[] animationFrame = new TextureRegion[36];
	public Animation<TextureRegion> animation;
	public XucXac(){
		
		for(int i=0;i<6;i++){
			for(int j=0;j<6;j++){
				animationFrame[index++]=ResourceManager.shared().xucXacAnimationRegions[i][j];
			}
		}
	animation =new Animation<TextureRegion>(1/20f, animationFrame);
	this.setOrigin(Align.center);
	this.setSize(animationFrame[0].getRegionWidth(),animationFrame[0].getRegionHeight());
	
		   
	}
	public void startAnimation(){
		dura=0;
		
	}
	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		super.drawChildren(batch, parentAlpha);
		// Time advances only while the group is drawn, so a hidden group resumes where it stopped
		// unless startAnimation rewinds it.
		dura+=Gdx.graphics.getDeltaTime();
			batch.draw(animation.getKeyFrame(dura,false), 0, 0);
		
	}	

}
