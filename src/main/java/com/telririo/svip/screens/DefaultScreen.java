/*
 * Base screen that owns a 960x540 camera shared by a fit viewport and a stretch viewport. It
 * clears the frame and then calls update and draw, which subclasses supply.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;

public abstract class DefaultScreen implements Screen {

    public MainGame game;
    public OrthographicCamera camera;
    public Viewport viewport2;
    public Viewport viewport;

    public DefaultScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // The camera is centred at (480, 270), so world coordinates run from 0 to 960 by 0 to 540,
        // with y pointing up.
        camera.setToOrtho(false, 960f, 540f);
        camera.position.set(480f, 270f, 0);
        camera.update();

        // Create the viewport to manage the screen sizes
        viewport2 = new FitViewport(960f, 540f, camera);
        viewport = new StretchViewport(960f, 540f, camera);
    }

    @Override
    public void resize(int width, int height) {
        camera.update();
        viewport2.setWorldSize(960f, 540f);
        viewport2.update(width, height, false);
        viewport.setWorldSize(960f, 540f);
        // The stretch viewport updates last with centring on, so the shared camera ends up placed
        // for it.
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
    	 try {
             // If GL30 is unavailable, getGL30 gives null and this call throws, so the fallback
             // clears only the colour, to opaque black, through Gdx.gl.
             Gdx.graphics.getGL30().glClearColor(0, 0, 0, 0);
             Gdx.graphics.getGL30().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
         } catch (Exception e) {
        	 try {
        		 Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        	 }catch (Exception e2) {
			}
         }

        update(delta);

        draw(delta);
    }

    protected abstract void draw(float delta);

    protected void update(float delta) {

    }
}
