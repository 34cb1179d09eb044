/*
 * Draws and animates a dish that holds four game pieces and a covering bowl. set_quan chooses how
 * many pieces show the "den" region, scatters four slot positions in a 2x2 grid and places the
 * pieces in them in one of 24 orders. lacdia, daybat and action_mobat only raise flags, and
 * update, called each frame, carries out the shake, lowering or raising they ask for. Pieces are
 * drawn relative to the dish's own x and y, and the bowl's x is re-centred on the dish every
 * update, so all three move together while shaking.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;

public class GroupDIA {
	/**
	 * Dish position; x is also the value the shake moves, and every piece reads it when drawn.
	 */
	private float x;
	private float y;
	/** number of pieces drawn with the "den" region; the rest use "trang" */
	public int so_con_do = 3;

	/**
	 * Four slot offsets relative to the dish, refilled by random_pos and handed to the pieces by
	 * setpos.
	 */
	Vector2 pos1 = new Vector2(0, 0);
	Vector2 pos2 = new Vector2(0, 0);
	Vector2 pos3 = new Vector2(0, 0);
	Vector2 pos4 = new Vector2(0, 0);
	/**
	 * Shake direction; set when x passes the right bound and cleared when it passes the left
	 * bound, each 10 px from the resting position.
	 */
	private boolean moveleft = false;
	private boolean isLacDia = false;
	/**
	 * Shake length in seconds, set by lacdia; update ends the shake once time_lacdia exceeds it.
	 */
	private float timeLacDia;
	private boolean isDaybat = false;
	private boolean isMoBat = false;
	public XocDiaStage xocDiaStage;

	TextureRegion region_trang;
	TextureRegion region_den;
	TextureRegion dia;

	/**
	 * Size of the dish region, used to centre the bowl and to place the pieces before set_quan
	 * runs.
	 */
	private float width;
	private float height;
	QuanXoc[] la;
	GroupBAT bat;

	public GroupDIA(XocDiaStage xocDiaStage) {
		this.xocDiaStage = xocDiaStage;
		region_trang = ResourceManager.shared().atlasSvip.findRegion("trang");
		region_den = ResourceManager.shared().atlasSvip.findRegion("den");
		dia = ResourceManager.shared().atlasSvip.findRegion("dia");
		width = dia.getRegionWidth();
		height = dia.getRegionHeight();
		// Pieces start at the dish centre with the trang region until set_quan assigns their
		// regions and slots.
		la = new QuanXoc[4];
		random_pos();
		for (int i = 0; i < 4; i++) {
			la[i] = new QuanXoc();
			la[i].setPosition(getWidth() / 2, getHeight() / 2);
		}
		// The bowl keeps its own coordinates, so it is centred here and again in each setPosition;
		// x and y are still 0 at this point.
		bat = new GroupBAT(this.xocDiaStage);
		bat.setPosition(getX() + getWidth() / 2 - bat.getWidth() / 2, getY()
				+ getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * Regions go by index: with so_con_do = 3, pieces 0 to 2 get den and piece 3 gets trang; 4 or
	 * more makes all den, 0 or less all trang. Slots are re-rolled before the order is picked, so
	 * each call gives a fresh layout.
	 */
	public void set_quan(int so_con_do) {

		this.so_con_do = so_con_do;
		random_pos();
		for (int i = 0; i < 4; i++) {
			if (i < this.so_con_do) {
				la[i].region = region_den;
			} else
				la[i].region = region_trang;
		}
		// MathUtils.random(int, int) includes both ends, so any of the 24 cases can be chosen.
		setpos(MathUtils.random(1, 24));

	}

	/**
	 * The x ranges (75..100 and 108..125) and y ranges (10..20 and 30..40) do not overlap, so the
	 * slots form a 2x2 grid: pos1 and pos3 on the left, pos2 and pos4 on the right, pos1 and pos2
	 * in the row with smaller y.
	 */
	private void random_pos() {
		pos1.set(MathUtils.random(75, 100), MathUtils.random(10, 20));
		pos2.set(MathUtils.random(108, 125), MathUtils.random(10, 20));
		pos3.set(MathUtils.random(75, 100), MathUtils.random(30, 40));
		pos4.set(MathUtils.random(108, 125), MathUtils.random(30, 40));
	}

	/**
	 * The 24 cases are the 24 distinct orders of the four slots; for id 2, piece 2 goes to pos4
	 * and piece 3 to pos3. An id outside 1..24 leaves the pieces where they were.
	 */
	private void setpos(int id) {
		switch (id) {
		case 1:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 2:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 3:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 4:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 5:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 6:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 7:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 8:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 9:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 10:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 11:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 12:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 13:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 14:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 15:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 16:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 17:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 18:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 19:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 20:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 21:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 22:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 23:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 24:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;

		}
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	/**
	 * Pieces need no update here because they are drawn relative to x and y.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		bat.setPosition(getX() + getWidth() / 2 - bat.getWidth() / 2, getY()
				+ getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * While shaking, x moves 400 px per second between about 10 px either side of 480 - width/2,
	 * the x that centres the dish on 480.
	 */
	public void update(float dt) {
		if (isLacDia) {
			time_lacdia += dt;
			if (!moveleft) {
				x += dt * 400;
			}
			if (x > 480 - getWidth() / 2 + 10) {
				moveleft = true;
			}
			if (moveleft) {
				x -= dt * 400;
			}
			if (x < 480 - getWidth() / 2 - 10) {
				moveleft = false;
			}
			// At the end x is set 1 px left of that centre; with the +1 added to the bowl's x
			// below, the bowl's x becomes 480 - bowl width / 2, centring it on 480.
			if (time_lacdia > timeLacDia) {
				isLacDia = false;
				// libGDX 1.12 has no cancelVibrate: a 1 ms vibration replaces the one begun with the
				// shake, and a length of 0 is refused.
				Gdx.input.vibrate(1);
				time_lacdia = 0;
				BaseInfo.gI().xocdia.pause();
				x = 480 - getWidth() / 2 - 1;
			}
		}
		// The bowl follows the dish horizontally on every frame, not only while shaking.
		bat.x = x + getWidth() / 2 - bat.getWidth() / 2 + 1;
		// Lowering: bat.y drops 400 px per second and is clamped at the dish-centred height; only
		// then do the pieces return to the dish centre, under the bowl.
		if (isDaybat) {
			bat.y -= dt * 400;
			if (bat.y < getY() + getHeight() / 2 - bat.getHeight() / 2) {
				bat.y = getY() + getHeight() / 2 - bat.getHeight() / 2;
				isDaybat = false;
				for (int i = 0; i < 4; i++) {
					la[i].setPosition(getWidth() / 2, getHeight() / 2);
				}
			}
		}
		// Raising: the bowl climbs 400 px per second and stops at y = 600.
		if (isMoBat) {
			bat.y += dt * 400;
			if (bat.y > 600) {
				bat.y = 600;
				isMoBat = false;
			}
		}
	}

	/**
	 * Seconds elapsed in the current shake; reset to 0 when a shake starts and when it ends.
	 */
	private float time_lacdia;

	/**
	 * The dish is drawn 20 px below y while pieces use y itself; the bowl is drawn last so it
	 * covers the pieces, at a position computed here from x and y.
	 */
	public void draw(Batch batch) {
		batch.draw(dia, x, y - 20);
		la[0].draw(batch);
		la[1].draw(batch);
		la[2].draw(batch);
		la[3].draw(batch);
		bat.draw(batch, x + getWidth() / 2 - bat.getWidth() / 2 + 1, y
				+ getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * A piece: xq and yq are offsets from the enclosing dish's x and y, so pieces follow the dish
	 * without being moved themselves.
	 */
	class QuanXoc {
		public QuanXoc() {
			region = region_trang;
		}

		float xq;
		float yq;
		TextureRegion region;

		public void setPosition(float x, float y) {
			this.xq = x;
			this.yq = y;
		}

		public void draw(Batch batch) {
			batch.draw(region, x + xq, y + yq);
		}
	}

	/**
	 * The shake lasts sogiay - 2 seconds: sogiay = 5 shakes for 3 seconds; with sogiay of 2 or
	 * less the limit is 0 or negative, so the first update with positive dt ends it.
	 */
	public void lacdia(int sogiay) {
		timeLacDia = sogiay - 2;
		isLacDia = true;
		time_lacdia = 0;
	}

	public void daybat() {
		isDaybat = true;
	}

	public void action_mobat() {
		isMoBat = true;
	}
}
