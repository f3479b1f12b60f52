/*
 * Receives the local and server map data versions so they can be compared.
 */
package com.norbetor.android.map.event;

/**
 * 地图数据版本检查回调
 */
public interface OnFMMapDataVersionCheckListener {

	void onMapDataCheck(int localVersion, int serverVersion);
}
