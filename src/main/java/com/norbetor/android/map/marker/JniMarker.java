// Stand-in for the indoor-map SDK's native engine bridge (JniMarker); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.marker;

import android.graphics.Bitmap;
import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * Static calls on a marker handle; each getter returns 0 or false, and each setter or update
 * returns at once without keeping any state.
 */
final class JniMarker {

	private JniMarker() {
	}

	/**
	 * Returns color 0 for any handle.
	 */
	static int getFMModelColor(long handle) {
		return 0;
	}

	/**
	 * Highlight and mask states are passed as ints, and both getters return 0.
	 */
	static int getHighlight(long handle) {
		return 0;
	}

	static int getMasked(long handle) {
		return 0;
	}

	/**
	 * Returns false for every coordinate, so no point tests as inside the polygon.
	 */
	static boolean polygonContain(long handle, FMMapCoord coord) {
		return false;
	}

	/**
	 * Takes a boolean, whereas the other flag setters take an int.
	 */
	static void setAlwaysShow(long handle, boolean alwaysShow) {
	}

	static void setFMModelColor(long handle, int color) {
	}

	static void setHighlight(long handle, int isHightlight) {
	}

	static void setMasked(long handle, int isMasked) {
	}

	static void setSelected(long handle, int selected) {
	}

	static void setVisible(long handle, int visible) {
	}

	static void updateAngleImageMarker(long handle, float angle) {
	}

	static void updateHeightImageMarker(long handle, float height) {
	}

	/**
	 * The bitmap, its width and height, and the hash name are all left unread.
	 */
	static void updateImageForImageMarker(long handle, Bitmap bitmap, int w, int h, String hashName) {
	}

	static void updateImageMarkerPO(long handle, FMMapCoord position, float angle) {
	}

	static void updateImageMarkerSize(long handle, float width, float height) {
	}

	static void updateOPLocationMarker(long handle, int groupId, int arg2, float angle, FMMapCoord position) {
	}

	static void updateOrientationLocationMarker(long handle, float angle) {
	}

	static void updatePositionImageMarker(long handle, FMMapCoord position) {
	}

	static void updatePositionLocationMarker(long handle, int groupId, int arg2, FMMapCoord position) {
	}

	static void updatePositionTextMarker(long handle, FMMapCoord position) {
	}

	static void updateText(long handle, String text) {
	}

	/**
	 * The mode arrives as an int and is not read.
	 */
	static void setRenderMode(long handle, int mode) {
	}
}
