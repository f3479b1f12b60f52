/*
 * Long-press callback whose position is given in screen coordinates, not map coordinates.
 */
package com.norbetor.android.map.event;

/**
 * 地图长按回调，参数为屏幕坐标
 */
public interface OnFMMapLongPressListener {

	void onMapLongPress(float x, float y);
}
