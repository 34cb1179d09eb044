package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ShortArray;

/**
 * Turn timer ring: draws the part of its region that the progress has not yet swept, clockwise
 * from 12 o'clock, so it empties from 0 to 100 percent. Drawn through its own PolygonSpriteBatch
 * with the stage batch's matrices, so it may sit in any group and be resized.
 */
public class ProgressCircle extends Image {

	public enum IntersectAt {NONE, TOP, BOTTOM, LEFT, RIGHT}

	private final TextureRegion texture;
	private final PolygonSpriteBatch polyBatch;
	private final EarClippingTriangulator triangulator = new EarClippingTriangulator();
	private final Color tmpColor = new Color();
	/** Corners and centre in the region's own pixels, which PolygonRegion expects. */
	private final Vector2 center, leftTop, leftBottom, rightBottom, rightTop;
	private IntersectAt intersectAt;
	private PolygonSprite sprite;

	public ProgressCircle(TextureRegion region, PolygonSpriteBatch batch) {
		super(region);
		texture = region;
		polyBatch = batch;
		// Origin from the actor's size, so rotation and scale turn about its centre.
		setOrigin(getWidth() / 2f, getHeight() / 2f);

		// Vertices are in region pixels; draw stretches them to the actor's size.
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		center = new Vector2(w / 2, h / 2);
		leftTop = new Vector2(0, h);
		leftBottom = new Vector2(0, 0);
		rightBottom = new Vector2(w, 0);
		rightTop = new Vector2(w, h);

		// Starts full.
		setPercentage(0);
	}

	/** Edge of the region that the ray from the centre to dest crosses; sets intersectAt. */
	private Vector2 intersectPoint(Vector2 dest) {
		Vector2 rs = new Vector2();
		// Top is tested first, so a ray through a top corner counts as TOP.
		if (Intersector.intersectSegments(leftTop, rightTop, center, dest, rs)) {
			intersectAt = IntersectAt.TOP;
		} else if (Intersector.intersectSegments(leftBottom, rightBottom, center, dest, rs)) {
			intersectAt = IntersectAt.BOTTOM;
		} else if (Intersector.intersectSegments(leftTop, leftBottom, center, dest, rs)) {
			intersectAt = IntersectAt.LEFT;
		} else if (Intersector.intersectSegments(rightTop, rightBottom, center, dest, rs)) {
			intersectAt = IntersectAt.RIGHT;
		} else {
			intersectAt = IntersectAt.NONE;
			return null;
		}
		return rs;
	}

	/**
	 * 0 shows the whole region, 100 (or more) nothing. The remaining part runs counter-clockwise
	 * from the top centre to the swept edge.
	 */
	public void setPercentage(float percent) {
		if (percent <= 0) {
			// The four corners counter-clockwise from the lower left.
			build(new float[]{leftBottom.x, leftBottom.y, rightBottom.x, rightBottom.y, rightTop.x, rightTop.y,
					leftTop.x, leftTop.y});
			return;
		}
		if (percent >= 100) {
			sprite = null;
			return;
		}
		// Degrees to radians. 0 percent points straight up (90°), 25 percent to the right (0°), so
		// the sweep runs clockwise.
		float deg = (90 - 360 * percent / 100) * 0.0174532925f;
		// Longer than half the diagonal, so the ray always leaves the region and crosses an edge.
		// For 100 by 60, len is 100 against 58.3.
		float len = Math.max(rightTop.x, rightTop.y);
		Vector2 dest = intersectPoint(new Vector2(center.x + len * (float) Math.cos(deg),
				center.y + len * (float) Math.sin(deg)));
		// Top centre, where the sweep starts.
		float topX = center.x, topY = leftTop.y;
		switch (intersectAt) {
			case TOP:
				// On the top edge right of centre, only a thin wedge is swept yet. Left of centre,
				// only the last wedge remains.
				if (dest.x >= center.x) {
					build(new float[]{center.x, center.y, topX, topY, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y,
							rightBottom.x, rightBottom.y, rightTop.x, rightTop.y, dest.x, dest.y});
				} else {
					build(new float[]{center.x, center.y, topX, topY, dest.x, dest.y});
				}
				break;
			case RIGHT:
				build(new float[]{center.x, center.y, topX, topY, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y,
						rightBottom.x, rightBottom.y, dest.x, dest.y});
				break;
			case BOTTOM:
				build(new float[]{center.x, center.y, topX, topY, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y,
						dest.x, dest.y});
				break;
			case LEFT:
				build(new float[]{center.x, center.y, topX, topY, leftTop.x, leftTop.y, dest.x, dest.y});
				break;
			// No edge was crossed and dest is null, so nothing is drawn rather than reading it.
			default:
				sprite = null;
				break;
		}
	}

	private void build(float[] vertices) {
		// x, y pairs. Ear clipping handles the concave shape the centre notch makes.
		ShortArray triangles = triangulator.computeTriangles(vertices);
		// A new sprite on every call; draw reads only the latest.
		sprite = new PolygonSprite(new PolygonRegion(texture, vertices, triangles.toArray()));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// At 100 percent nothing draws and the stage batch is left running.
		if (sprite == null) return;
		// Only one batch may be drawing at a time: the stage batch is paused around polyBatch.
		batch.end();
		// The stage batch's matrices carry the parent groups' transform, so the ring lands where
		// the stage would draw it.
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		polyBatch.begin();
		Color c = getColor();
		// Alpha is multiplied by parentAlpha, so fading a parent fades the ring too.
		sprite.setColor(tmpColor.set(c.r, c.g, c.b, c.a * parentAlpha));
		sprite.setBounds(getX(), getY(), getWidth(), getHeight());
		sprite.setOrigin(getOriginX(), getOriginY());
		sprite.setScale(getScaleX(), getScaleY());
		sprite.setRotation(getRotation());
		sprite.draw(polyBatch);
		polyBatch.end();
		batch.begin();
	}
}
