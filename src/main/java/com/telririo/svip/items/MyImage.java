/*
 * Extends Image with an optional looping frame animation: the frame-array constructor builds an
 * Animation, and act then swaps the drawable for the current key frame while start(true) is set.
 * The other constructors only forward to Image and build no animation.
 */
package com.telririo.svip.items;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class MyImage extends Image {

	Animation<TextureRegion> animation;
	TextureRegion curFrame;
	float dura;
	private boolean isStart;
	/**
	 * frames must have at least one entry, because frames[0] sets the initial drawable and size.
	 */
	public MyImage(TextureRegion[] frames, float durationOfFrame) {
		super(frames[0]);
		// Centring the origin makes scale actions grow and shrink the image around its middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
		isStart = false;
		animation = new Animation<TextureRegion>(durationOfFrame, frames);
		dura = 0;
	}

	public MyImage(String str) {
		super(ResourceManager.shared().atlasSvip.findRegion(str));
	}

	public MyImage() {
		super();
	}

	public MyImage(NinePatch patch) {
		super(patch);
	}

	public MyImage(TextureRegion region) {
		super(region);
	}

	public MyImage(Texture texture) {
		super(texture);
	}

	public MyImage(Skin skin, String drawableName) {
		super(skin, drawableName);
	}

	public MyImage(Drawable drawable) {
		super(drawable);
	}

	public MyImage(Drawable drawable, Scaling scaling) {
		super(drawable, scaling);
	}

	public MyImage(Drawable drawable, Scaling scaling, int align) {
		super(drawable, scaling, align);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isStart) {
			dura += delta;
			// Looping mode wraps the elapsed time, e.g. three 0.2s frames at dura 0.7 give frame
			// index 3 mod 3 = 0.
			curFrame = animation.getKeyFrame(dura, true);
			this.setDrawable(new TextureRegionDrawable(curFrame));
		} else if(dura != 0){
			dura = 0;
		}
	}

	public void start(boolean isStart) {
		this.isStart = isStart;
	}
}
