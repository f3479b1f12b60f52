package com.norbetor.android.map.animator;

/**
 * 插值器：按已用时间 t 求从 b 变化 c 的当前值，总时长 d
 */
public interface FMInterpolator {

	double getInterpolatedValue(double t, double b, double c, double d);
}
