/*
 * Receives taps on the map's compass through onCompassClick.
 */
package com.norbetor.android.map.event;

/**
 * 指南针点击回调
 */
public interface OnFMCompassListener {

	void onCompassClick();
}
