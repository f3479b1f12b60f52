/*
 * Quadratic ease-in computed as c·(t/d)² + b; for example t=1, d=2, b=0, c=8 gives 2.
 */
package com.norbetor.android.map.animator;

/**
 * 加速插值器（二次缓入）
 */
public class FMAccelerateInterpolator implements FMInterpolator {

	@Override
	public double getInterpolatedValue(double t, double b, double c, double d) {
		if (d <= 0 || t >= d) {
			return b + c;
		}
		t /= d;
		return c * t * t + b;
	}
}
