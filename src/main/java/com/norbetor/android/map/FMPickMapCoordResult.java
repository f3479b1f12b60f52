/*
 * Result of picking a screen point: the floor group id of the hit and the map coordinate found
 * there, both fixed at construction.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 屏幕点拾取的地图坐标结果
 */
public class FMPickMapCoordResult {

	private final int groupId;

	private final FMMapCoord mapCoord;

	public FMPickMapCoordResult(int groupId, FMMapCoord mapCoord) {
		this.groupId = groupId;
		this.mapCoord = mapCoord;
	}

	public int getGroupId() {
		return groupId;
	}

	public FMMapCoord getMapCoord() {
		return mapCoord;
	}
}
