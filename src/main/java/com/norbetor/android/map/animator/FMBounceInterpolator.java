/*
 * Bounce ease-out: t/d falls into one of four parabolas, each touching b+c at its edges and
 * dipping to 0.75, 0.9375 or 0.984375 of c. For example, t/d=0.5 gives about 0.766c.
 */
package com.norbetor.android.map.animator;

/**
 * 弹跳插值器（缓出弹跳）
 */
public class FMBounceInterpolator implements FMInterpolator {

	@Override
	public double getInterpolatedValue(double t, double b, double c, double d) {
		if (d <= 0 || t >= d) {
			return b + c;
		}
		t /= d;
		if (t < 1 / 2.75) {
			return c * (7.5625 * t * t) + b;
		} else if (t < 2 / 2.75) {
			t -= 1.5 / 2.75;
			return c * (7.5625 * t * t + 0.75) + b;
		} else if (t < 2.5 / 2.75) {
			t -= 2.25 / 2.75;
			return c * (7.5625 * t * t + 0.9375) + b;
		}
		t -= 2.625 / 2.75;
		return c * (7.5625 * t * t + 0.984375) + b;
	}
}
