/*
 * Lazily builds one shared daemon Timer; because getTimer is synchronized, concurrent first calls
 * create only one.
 */
package com.norbetor.android.map.animator;

import java.util.Timer;

/**
 * 所有地图动画共用的计时器
 */
final class AnimationTimer {

	private static Timer timer;

	private AnimationTimer() {
	}

	static synchronized Timer getTimer() {
		if (timer == null) {
			timer = new Timer("FMAnimationTimer", true);
		}
		return timer;
	}
}
