/*
 * Single-tap callback; its coordinates are in screen space, not map coordinates.
 */
package com.norbetor.android.map.event;

/**
 * 地图单击回调，参数为屏幕坐标
 */
public interface OnFMMapClickListener {

	void onMapClick(float x, float y);
}
