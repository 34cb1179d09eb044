/*
 * Moves one chip sprite along a path held in a Benzier object when a bet is placed, moved or paid
 * back. set fills in the user, target, bet door and chip type; then dat_cua, move, moveRemove or
 * tra_tien sets the path and starts the flight. update, called each frame, advances time by 1.5
 * per second, so a flight takes about 0.67 s, and reads x and y from the path. When a flight
 * started by moveRemove or tra_tien ends, xoa_thoi becomes true for the owner to act on.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.utils.Benzier;

public class MoveMoney {

	public MoveMoney() {
	}

	private boolean isMove = false;
	private boolean isRemove = false;

	/**
	 * Set when a removal flight finishes; nothing here clears it, set included.
	 */
	public boolean xoa_thoi = false;
	private int idcua = -1;
	private float x, y;
	private float time;
	private ABSUser user_dat = null;
	public int type_chip = -1;
	Vector2 toado;

	/**
	 * getWidth and getHeight come from chip_bayXD[0], not from the region chosen later in set.
	 */
	private TextureRegion region = ResourceManager.shared().chip_bayXD[0];
	private float width = region.getRegionWidth();
	private float height = region.getRegionHeight();

	private Benzier benzier = new Benzier(new Vector2[] { new Vector2(0, 0) });

	/**
	 * Resets time and flags but starts no movement; type_chip2 indexes chip_bayXD.
	 */
	public void set(ABSUser user_dat, Vector2 toado, int idcua, int type_chip2,
			XocDiaStage stage) {
		time = 0;
		this.idcua = idcua;
		isMove = false;
		isRemove = false;
		this.user_dat = user_dat;
		type_chip = type_chip2;
		region = ResourceManager.shared().chip_bayXD[type_chip];
		this.toado = toado;
	}

	public int getIdCuaDat() {
		return idcua;
	}

	public ABSUser getUserDatCuoc() {
		return user_dat;
	}

	public void draw(Batch batch) {
		batch.draw(region, x, y);
	}

	/**
	 * Once time reaches 1 the flight stops and time returns to 0.
	 */
	public void update(float dt) {
		if (isMove) {
			time += dt * 1.5;
			benzier.update(time);
			x = benzier.x;
			y = benzier.y;
			if (time >= 1) {
				isMove = false;
				time = 0;
				if (isRemove)
					xoa_thoi = true;
			}
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Needs set first: with user_dat or toado null this throws NullPointerException, and time is
	 * reset only there. The start is the user's point shifted by half the chip size, which centres
	 * the chip on it.
	 */
	public void dat_cua() {
		benzier.setP(new Vector2[] {
				new Vector2(user_dat.getX() - getWidth() / 2, user_dat.getY()
						- getHeight() / 2),
				new Vector2(toado.x, toado.y) });
		isMove = true;
	}

	/** moves the chip from one point to another */
	public void move(Vector2 move_from, Vector2 move_to) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(move_from.x, move_from.y),
				new Vector2(move_to.x, move_to.y) });
		isMove = true;
	}

	public void moveRemove(Vector2 move_from, Vector2 move_to) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(move_from.x, move_from.y),
				new Vector2(move_to.x, move_to.y) });
		isMove = true;
		isRemove = true;
	}

	/**
	 * Starts from the chip's current x and y.
	 */
	public void moveRemove(Vector2 posnc) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(x, y),
				new Vector2(posnc.x, posnc.y) });
		isMove = true;
		isRemove = true;
	}

	/**
	 * moves the chip to a random spot inside the betting user's area and
	 * marks it for removal
	 */
	public void tra_tien() {
		// Ranges treat the user's x and y as the centre of its area and keep 20 px from each edge;
		// for x = 200, width 100 and chip width 30, the target x lies in 170..200.
		time = 0;
		benzier.setP(new Vector2[] {
				new Vector2(x, y),
				new Vector2(MathUtils.random(user_dat.getX()
						- user_dat.getWidth() / 2 + 20, user_dat.getX()
						+ user_dat.getWidth() / 2 - getWidth() - 20),
						MathUtils
								.random(
										user_dat.getY() - user_dat.getHeight()
												/ 2 + 20,
										user_dat.getY() + user_dat.getHeight()
												/ 2 - getHeight() - 20)) });
		isMove = true;
		isRemove = true;
	}
}
