/*
 * Quadratic ease-out computed as c·(t/d)·(2−t/d) + b; for example t=1, d=2, c=8, b=0 gives 6, and
 * any t past d gives b+c.
 */
package com.norbetor.android.map.animator;

/**
 * 减速插值器（二次缓出）
 */
public class FMDecelerateInterpolator implements FMInterpolator {

	@Override
	public double getInterpolatedValue(double t, double b, double c, double d) {
		if (d <= 0 || t >= d) {
			return b + c;
		}
		t /= d;
		return -c * t * (t - 2) + b;
	}
}
