/*
 * Snapshot of a map camera: id, zoom level, rotation and tilt, held in public mutable fields and
 * returned unchanged by the getters.
 */
package com.norbetor.android.map;

/**
 * 地图相机状态
 */
public class FMMapStatus {

	public String mapId;

	public float zoomLevel;

	public float rotateAngle;

	public float tiltAngle;

	public String getMapId() {
		return mapId;
	}

	public float getZoomLevel() {
		return zoomLevel;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}

	public float getTiltAngle() {
		return tiltAngle;
	}
}
