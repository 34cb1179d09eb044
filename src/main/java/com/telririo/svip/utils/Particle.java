/*
 * Drives one effect taken from a ParticleEffectPool: obtain borrows it, update advances it and
 * returns it to the pool once complete, and draw renders it at the stored x, y when visible. After
 * free, poolEffect is null and finish is true, so update and draw do nothing until obtain is
 * called again.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Particle {
	ParticleEffectPool pool;
	ParticleEffectPool.PooledEffect poolEffect;
	public int type;
	boolean finish, visible;
	float x, y;

	public Particle(ParticleEffectPool pool) {
		this.pool = pool;
		obtain();
		visible = true;
	}

	public Particle(ParticleEffectPool pool, boolean suddenborn) {
		this.pool = pool;
		// With suddenborn false no effect is held until obtain() is called, and setSize throws
		// until then.
		if (suddenborn)
			obtain();
		visible = true;
	}

	public void setSize(float xScale) {
		((ParticleEmitter) poolEffect.getEmitters().get(0)).getXScale().setHigh(xScale);
	}

	public void obtain() {
		poolEffect = pool.obtain();
		finish = false;
	}

	public void free() {
		if (poolEffect == null)
			return;
		poolEffect.free();
		// Clearing the reference makes a second free return early instead of freeing the same
		// effect twice.
		poolEffect = null;
		finish = true;
		return;
	}


	public void draw(SpriteBatch sb, float posx, float posy) {
		// Stores the position, which draw(sb) then gives the effect.
		if (poolEffect == null)
			return;
		setPosition(posx, posy);
		draw(sb);
	}

	public void draw(SpriteBatch sb) {
		if (!visible)
			return;
		if (poolEffect == null)
			return;
		poolEffect.setPosition(x, y);
		poolEffect.draw(sb);
		return;
	}

	public void update(float delta) {
		if (poolEffect == null)
			return;
		poolEffect.update(delta);
		if (poolEffect.isComplete()) {
			free();
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public ParticleEffectPool getPool() {
		return pool;
	}

	public ParticleEffectPool.PooledEffect getPoolEffect() {
		return poolEffect;
	}

	public void dispose() {
		free();
		// Empties the whole pool passed in, not only this particle's effect.
		pool.clear();
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

}
