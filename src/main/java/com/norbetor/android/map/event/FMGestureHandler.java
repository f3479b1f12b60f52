package com.norbetor.android.map.event;

/**
 * 手势处理
 */
public interface FMGestureHandler {

	/**
	 * @return 手势被处理时返回true
	 */
	boolean onGesture(FMGesture gesture, Object target, android.view.MotionEvent event1, android.view.MotionEvent event2,
			float distanceX, float distanceY, float velocityX, float velocityY);
}
