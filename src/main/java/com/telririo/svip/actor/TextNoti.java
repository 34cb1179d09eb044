/*
 * Scrolls one line of text right to left through a 480 by 30 strip and hides whatever lies outside
 * it. act moves an inner group holding the label and wraps it back to the right edge; draw clips
 * the children to the strip via the stage's scissor calculation.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ResourceManager;

public class TextNoti extends Group {
	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();
	
	public TextNoti(Stage stage) {
		this.stage = stage;
		
		setSize(480, 30);
		
		setTouchable(Touchable.disabled);
		
		lb_thongbao = new Label("",ResourceManager.shared().lblStyleTahoma20);
		lb_thongbao.setPosition(0, 15);

		group = new Group();
		group.addActor(lb_thongbao);
		group.setSize(getWidth(), getHeight());
		addActor(group);
		
		XCLIP = 0;
		YCLIP = 0;
		WCLIP = getWidth();
		HCLIP = getHeight();
		
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
		
		// Start just past the right edge so the text scrolls in from outside the visible strip.
		xNoti = XCLIP + WCLIP;
	}

	private float vNoTi = -105.6f;
	Stage stage;
	private float xNoti;
	Label lb_thongbao;
	private Group group;
	private float XCLIP;
	private float YCLIP;
	private float WCLIP;
	private float HCLIP;
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		xNoti += vNoTi * delta;
		// Wraps only after the whole text width has passed the left edge: with 200-wide text the
		// group travels from 480 to below -200, about 6.4 seconds at 105.6 units per second.
		if (xNoti<XCLIP - lb_thongbao.getGlyphLayout().width) {
			xNoti = XCLIP + WCLIP;
		}
		group.setX(xNoti);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());
			stage.calculateScissors(widgetAreaBounds,scissorBounds);
			if (ScissorStack.pushScissors(scissorBounds)) {
				drawChildren(batch, parentAlpha);
				ScissorStack.popScissors();
			}
			if (isTransform()) resetTransform(batch);
	}
	
	
	public void setText(final String text) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lb_thongbao.setText(text);
			}

		});
	}

}
