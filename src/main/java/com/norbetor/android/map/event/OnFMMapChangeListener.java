/*
 * Told of a map change, together with the FMMap it concerns.
 */
package com.norbetor.android.map.event;

/**
 * 地图切换回调
 */
public interface OnFMMapChangeListener {

	void onMapChange(com.norbetor.android.map.FMMap map);
}
