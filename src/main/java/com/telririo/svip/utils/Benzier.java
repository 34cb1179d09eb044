/*
 * Evaluates a Bézier curve of any degree over the given control points, and recomputes the
 * binomial coefficients whenever the points are set. Each update(u) moves x, y to the curve point
 * at u and keeps the step from the previous point for getAngle.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * Công thức:<br>
 * B(t) = P(0)(1-t)^3 + 3P(1)t(1-t)^2 + 3P(2)t^2(1-t) + P(3)t^3, t E [0,1]
 */
public class Benzier {
	private int n;
	private float[] param;
	private Vector2[] p;
	public float x, y;
	private Vector2 cur = new Vector2();
	private Vector2 old = new Vector2();

	public Benzier(Vector2[] v) {
		p = v;
		n = p.length - 1;
		param = getParamBenzier(n);
	}

	private float[] getParamBenzier(int n) {
		float[] para = new float[n + 1];
		for (int i = 0; i < para.length; i++) {
			para[i] = MathOption.binomial(n, i);
		}
		return para;
	}

	public void setP(Vector2[] p) {
		this.p = p;
		n = p.length - 1;
		param = getParamBenzier(n);
	}

	public void update(float u) {
		// cong thuc
		old.set(x, y);
		float x = 0;
		float y = 0;
		for (int i = 0; i <= n; i++) {
			x += (param[i] * Math.pow((1 - u), (n - i)) * p[i].x * Math.pow(
					u, i));
			y += (param[i] * Math.pow((1 - u), (n - i)) * p[i].y * Math.pow(u,
					i));
		}
		this.x = x;
		this.y = y;
		// The first step is measured from (0, 0), since the fields start at zero.
		cur.set(x, y).sub(old);
	}

	public float getAngle() {
		return cur.angle() + 90;
	}
}
