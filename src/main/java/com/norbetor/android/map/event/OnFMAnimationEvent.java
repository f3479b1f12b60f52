/*
 * Callbacks at the start and at the end of a map animation.
 */
package com.norbetor.android.map.event;

/**
 * 地图动画回调
 */
public interface OnFMAnimationEvent {

	void onAnimationStart();

	void onAnimationEnd();
}
