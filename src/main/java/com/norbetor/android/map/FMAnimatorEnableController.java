/*
 * A single mutable switch, on by default, read through isEnableGestureAnimating and changed by its
 * setter.
 */
package com.norbetor.android.map;

/**
 * 地图动画开关
 */
public class FMAnimatorEnableController {

	private boolean enableGestureAnimating = true;

	/**
	 * @return 手势结束后是否继续惯性动画
	 */
	public boolean isEnableGestureAnimating() {
		return enableGestureAnimating;
	}

	public void setEnableGestureAnimating(boolean enable) {
		this.enableGestureAnimating = enable;
	}
}
