/*
 * Receives each map refresh together with a time value.
 */
package com.norbetor.android.map.event;

/**
 * 地图刷新回调
 */
public interface OnFMMapUpdateEvent {

	void onMapUpdate(long time);
}
