/*
 * Six z-value kinds, each holding an int type from 0 to 5 that equals its declaration order.
 */
package com.norbetor.android.map;

/**
 * 地图坐标z值的类型，按要素所在高度区分
 */
public enum FMMapCoordZType {
	MAPCOORDZ_EXTENT(0),
	MAPCOORDZ_MODEL(1),
	MAPCOORDZ_FACILITY(2),
	MAPCOORDZ_LOCATION(3),
	MAPCOORDZ_MARKER_EXTENT(4),
	MAPCOORDZ_MARKER_MODEL(5);

	private final int type;

	FMMapCoordZType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
