/*
 * Straight-line progress c·t/d + b, clamped to b+c once t reaches d or when d ≤ 0.
 */
package com.norbetor.android.map.animator;

/**
 * 线性插值器
 */
public class FMLinearInterpolator implements FMInterpolator {

	@Override
	public double getInterpolatedValue(double t, double b, double c, double d) {
		if (d <= 0 || t >= d) {
			return b + c;
		}
		return c * t / d + b;
	}
}
