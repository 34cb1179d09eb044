/*
 * Draws a rectangular texture as a pie-style countdown: setPercentage turns a progress value into
 * a polygon of the part still visible, and draw renders that polygon through a separate
 * PolygonSpriteBatch. The sweep starts at the top center and moves clockwise. The polygon
 * therefore starts at the center, goes up to the top center, runs counterclockwise past the
 * corners and ends where the sweep ray leaves the rectangle. IntersectPoint records the edge it
 * hit in intersectAt, which setPercentage reads right after the call. Draw skips drawing while
 * vertices is null.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ProgressCircleChan extends Image{

    float [] vertices;
    IntersectAt intersectAt;
    TextureRegion texture;
    PolygonSpriteBatch polyBatch;
    /**
     * Corner and edge points in the actor's local space, fixed from the size at construction;
     * resizing the actor later does not move them.
     */
    Vector2 center,centerTop,leftTop,leftBottom,rightBottom,rightTop,progressPoint;
    public enum IntersectAt{NONE,TOP,BOTTOM,LEFT,RIGHT}

    public ProgressCircleChan(TextureRegion region,PolygonSpriteBatch batch) {
        super(region);

        setOrigin(getWidth() / 2f, getHeight() / 2f);

        texture = region;
        polyBatch = batch;

        center = new Vector2(getWidth()/2,getHeight()/2);

        centerTop = new Vector2(getWidth()/2,getHeight());
        leftTop = new Vector2(0,getHeight());
        leftBottom = new Vector2(0,0);
        rightBottom = new Vector2(getWidth(),0);
        rightTop = new Vector2(getWidth(),getHeight());
        progressPoint =  new Vector2(getWidth()/2,getHeight()/2);

        setPercentage(0);
    }
    /**
     * Finds where the segment from center to dest crosses the rectangle border, testing top,
     * bottom, left and right in that order, so a hit exactly on a corner counts as TOP or BOTTOM;
     * returns null and sets NONE when no edge is crossed.
     */
    private Vector2 IntersectPoint(Vector2 dest){
        Vector2 rs = new Vector2();
        if (Intersector.intersectSegments(leftTop,rightTop,center,dest,rs)){
            intersectAt = IntersectAt.TOP;
            return rs;
        }
        if (Intersector.intersectSegments(leftBottom,rightBottom,center,dest,rs)){
            intersectAt = IntersectAt.BOTTOM;
            return rs;
        }
        if (Intersector.intersectSegments(leftTop,leftBottom,center,dest,rs)){
            intersectAt = IntersectAt.LEFT;
            return rs;
        }
        if (Intersector.intersectSegments(rightTop,rightBottom,center,dest,rs)){
            intersectAt = IntersectAt.RIGHT;
            return rs;
        }
        intersectAt = IntersectAt.NONE;
        return null;
    }
    public void setPercentage(float progress) {
        // The angle starts at 90 degrees (straight up) and decreases as progress grows, giving a
        // clockwise sweep; e.g. 25 on a 100 by 100 image gives 0 radians, a ray to (150,50), a
        // RIGHT hit at (100,50), and a polygon covering the three remaining quarters.
        float start = convertToRadians(90);
        float deg = start - convertToRadians(360 * progress / 100);
        // A ray as long as the larger side ends outside the rectangle, since the farthest corner
        // is closer to the center than that, so the segment reaches an edge.
        float w = getWidth()>getHeight() ? getWidth() : getHeight();
        float x = center.x + (float) (w * Math.cos(deg));
        float y = center.y + (float) (w * Math.sin(deg));
        Vector2 dest = IntersectPoint(new Vector2(x,y));
        if (intersectAt==IntersectAt.TOP){
            // On the top edge, a hit right of center means the sweep has barely started and almost
            // the whole rectangle remains, while a hit left of center means it is near its end and
            // only the triangle back to the top center remains; 0 percent puts dest at the top
            // center and gives the full rectangle.
            if (dest.x>=getWidth()/2) {
                vertices = new float[]{center.x, center.y, centerTop.x, centerTop.y, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y, rightBottom.x, rightBottom.y, rightTop.x, rightTop.y, dest.x, dest.y};
            }
            else  vertices = new float[]{center.x, center.y, centerTop.x, centerTop.y, dest.x,dest.y};
        }
        else  if (intersectAt==IntersectAt.BOTTOM) {
            vertices = new float[]{center.x, center.y, centerTop.x, centerTop.y, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y, dest.x, dest.y};
        }
        else  if (intersectAt==IntersectAt.LEFT) {
            vertices = new float[]{center.x, center.y, centerTop.x, centerTop.y,leftTop.x, leftTop.y,  dest.x, dest.y};

        }
        else  if (intersectAt==IntersectAt.RIGHT) {
            vertices = new float[]{center.x, center.y, centerTop.x, centerTop.y, leftTop.x, leftTop.y, leftBottom.x, leftBottom.y, rightBottom.x, rightBottom.y, dest.x, dest.y};

        }
        else {
            vertices = null;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (vertices==null) return;
        // Only one batch may be drawing at a time, so the stage batch is paused around the polygon
        // draw and resumed for the actors drawn after this one.
        batch.end();
        drawMe(batch);
        batch.begin();
    }

    public void drawMe(Batch batch) {
                // Triangulation, region and sprite are rebuilt on every frame from the current
                // vertices, which are pixel coordinates local to the texture region.
                ShortArray triangles = new EarClippingTriangulator().computeTriangles(vertices);
        PolygonRegion region = new PolygonRegion(texture, vertices, triangles.toArray());
        PolygonSprite sprite = new PolygonSprite(region);
        sprite.setOrigin(getOriginX(), getOriginY());
        try {
            // Adds up the actor's own offset and every ancestor offset up to the root.
            float posX = getX(), posY = getY();
            for (Group p = getParent(); p != null; p = p.getParent()) {
                posX += p.getX();
                posY += p.getY();
            }
            sprite.setX(posX);
            sprite.setY(posY);
        }catch (Exception ex){
            System.out.println("Pos card timer error");
        }
        sprite.setRotation(getRotation());
        sprite.setColor(getColor());
        sprite.setSize(getWidth(), getHeight());

        polyBatch.begin();
        // Taking the stage batch's projection makes the polygon use the same camera as the other
        // actors.
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        sprite.draw(polyBatch);
        polyBatch.end();
    }
    float convertToDegrees(float radians) {
        // Multiplies by 180/π.
        return radians * 57.2957795f;
    }

    float convertToRadians(float degrees) {
        // Multiplies by π/180.
        return degrees * 0.0174532925f;
    }
}
