/*
 * Four independent gesture flags for a layer, each true until its setter turns it off. Each getter
 * and setter touches only its own flag, so no flag depends on another.
 */
package com.norbetor.android.map;

/**
 * 图层手势开关，默认全部开启
 */
public class FMLayerEnableController {

	private boolean singleTapEnabled = true;
	private boolean doubleTapEnabled = true;
	private boolean longPressEnabled = true;
	private boolean flingEnabled = true;

	public boolean isSingleTapEnabled() { return singleTapEnabled; }
	public void setSingleTapEnabled(boolean enabled) { this.singleTapEnabled = enabled; }
	public boolean isDoubleTapEnabled() { return doubleTapEnabled; }
	public void setDoubleTapEnabled(boolean enabled) { this.doubleTapEnabled = enabled; }
	public boolean isLongPressEnabled() { return longPressEnabled; }
	public void setLongPressEnabled(boolean enabled) { this.longPressEnabled = enabled; }
	public boolean isFlingEnabled() { return flingEnabled; }
	public void setFlingEnabled(boolean enabled) { this.flingEnabled = enabled; }
}
