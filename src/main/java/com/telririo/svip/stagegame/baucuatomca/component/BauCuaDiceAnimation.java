/*
 * Plays a 33-frame dice-shaking clip, drawn by hand after the group's children, with dura as the
 * playback clock. startAnimation restarts the clock repeatedly, and drawing advances it by frame
 * time.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceAnimation extends Group {
	public float dura =0f;
	TextureRegion[] animationFrame = new TextureRegion[33];
	public Animation<TextureRegion> animation;
	public BauCuaDiceAnimation() {
		
		
		for (int i = 0; i < animationFrame.length; i++) {
			animationFrame[i] = ResourceManager.shared().atlasSvip.findRegion("bc_dice_ani", i);
		}
		// 33 frames at 0.01 s give a 0.33 s clip; non-looping playback holds the last frame after
		// that.
		animation = new Animation<TextureRegion>(0.01f ,animationFrame);
		setOrigin(Align.center);
		setSize(animationFrame[0].getRegionWidth(), animationFrame[0].getRegionHeight());
	}
	
	public void startAnimation() {
		// Ten restarts 0.12 s apart each cut the clip at about frame 12 and replay it. After 1.2 s
		// it runs on to the last frame.
		addAction(Actions.repeat(10, Actions.delay(0.12f, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				dura = 0f;
			}
		}))));
	}
	
	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		super.drawChildren(batch, parentAlpha);
		// The clock only advances while this group is drawn.
		dura += Gdx.graphics.getDeltaTime();
		batch.draw(animation.getKeyFrame(dura, false), 0, 0);
	}
}
