/*
 * Nine gesture switches for the map, all on by default; each getter and setter reads or writes
 * only its own field.
 */
package com.norbetor.android.map;

/**
 * 地图手势开关，默认全部开启
 */
public class FMMapGestureEnableController {

	/**
	 * enableMapGesture is stored apart from the eight specific flags, and turning it off leaves
	 * their values unchanged because no setter here writes another field. Code that reads these
	 * flags decides how the general switch combines with the specific ones.
	 */
	private boolean enableMapGesture = true;
	private boolean enableMapDrag = true;
	private boolean enableMapRotate = true;
	private boolean enableMapScale = true;
	private boolean enableMapTilt = true;
	private boolean enableMapSwipe = true;
	private boolean enableMapSingleTap = true;
	private boolean enableMapDoubleTap = true;
	private boolean enableMapLongPress = true;

	/**
	 * Setters only record the value and notify no listener, so a change takes effect only when
	 * other code next calls the matching getter.
	 */
	public boolean isEnableMapGesture() { return enableMapGesture; }
	public void setEnableMapGesture(boolean enable) { this.enableMapGesture = enable; }
	public boolean isEnableMapDrag() { return enableMapDrag; }
	public void setEnableMapDrag(boolean enable) { this.enableMapDrag = enable; }
	public boolean isEnableMapRotate() { return enableMapRotate; }
	public void setEnableMapRotate(boolean enable) { this.enableMapRotate = enable; }
	public boolean isEnableMapScale() { return enableMapScale; }
	public void setEnableMapScale(boolean enable) { this.enableMapScale = enable; }
	public boolean isEnableMapTilt() { return enableMapTilt; }
	public void setEnableMapTilt(boolean enable) { this.enableMapTilt = enable; }
	public boolean isEnableMapSwipe() { return enableMapSwipe; }
	public void setEnableMapSwipe(boolean enable) { this.enableMapSwipe = enable; }
	public boolean isEnableMapSingleTap() { return enableMapSingleTap; }
	public void setEnableMapSingleTap(boolean enable) { this.enableMapSingleTap = enable; }
	public boolean isEnableMapDoubleTap() { return enableMapDoubleTap; }
	public void setEnableMapDoubleTap(boolean enable) { this.enableMapDoubleTap = enable; }
	public boolean isEnableMapLongPress() { return enableMapLongPress; }
	public void setEnableMapLongPress(boolean enable) { this.enableMapLongPress = enable; }
}
