/*
 * Runs the same right-to-left text marquee as the 480-wide variant, on a 760 by 50 strip whose
 * clip window starts 30 units in. Scissors are computed through a private stage with a 960 by 540
 * stretch viewport instead of one supplied by the caller.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ResourceManager;

public class TextNoti2 extends Group {
	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();
	
	public TextNoti2() {
		
		setSize(760, 50);
		
		setTouchable(Touchable.disabled);
		
		lb_thongbao = new Label("",ResourceManager.shared().lblStyleTahoma20);
		lb_thongbao.setPosition(0, 0);

		group = new Group();
		group.addActor(lb_thongbao);
		group.setSize(getWidth(), getHeight());
		addActor(group);
		
		XCLIP = 30;
		YCLIP = 0;
		WCLIP = getWidth();
		HCLIP = getHeight();
		
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
		
		// The clip window spans x 30 to 790, so the text enters at x 790.
		xNoti = XCLIP + WCLIP;
	}

	private float vNoTi = -105.6f;
	Stage stage = new Stage(new StretchViewport(960, 540));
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
		if (xNoti<XCLIP - lb_thongbao.getGlyphLayout().width) {
			xNoti = XCLIP + WCLIP;
		}
		group.setX(xNoti);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());
			// The local clip rectangle is mapped to screen scissors after the transform is
			// applied, so it follows this group's position; when pushScissors reports an empty
			// area, the children are skipped and nothing is popped.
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
