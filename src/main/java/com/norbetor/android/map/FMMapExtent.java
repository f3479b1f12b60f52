/*
 * Bounding rectangle held as two corner coordinates fixed at construction. Nothing checks that
 * minCoord lies below maxCoord, and both coordinates are kept by reference.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 地图范围（外包矩形）
 */
public class FMMapExtent {

	private final FMMapCoord minCoord;

	private final FMMapCoord maxCoord;

	public FMMapExtent(FMMapCoord minCoord, FMMapCoord maxCoord) {
		this.minCoord = minCoord;
		this.maxCoord = maxCoord;
	}

	public FMMapCoord getMinCoord() {
		return minCoord;
	}

	public FMMapCoord getMaxCoord() {
		return maxCoord;
	}
}
