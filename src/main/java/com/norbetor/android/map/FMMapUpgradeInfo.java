/*
 * Map id and data version, set within the package and read elsewhere through getters.
 */
package com.norbetor.android.map;

/**
 * 地图数据升级信息
 */
public class FMMapUpgradeInfo {

	String mapId;

	int version;

	public String getMapId() {
		return mapId;
	}

	public int getVersion() {
		return version;
	}
}
