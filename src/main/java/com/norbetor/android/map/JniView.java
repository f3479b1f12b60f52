// Stand-in for the indoor-map SDK's native engine bridge (JniView); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map;

import android.graphics.Bitmap;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;
import java.util.ArrayList;

/**
 * Static engine calls addressed by a view handle; every method returns a fixed empty value or does
 * nothing, and none keeps state between calls.
 */
final class JniView {

	private JniView() {
	}

	static void addBackgroundImage(long viewHandle, Bitmap backgroundBitmap) {
	}

	/**
	 * Always returns false, so a caller that checks the result treats the watermark image as not
	 * added.
	 */
	static boolean addWaterMarker(long viewHandle, String imagePath) {
		return false;
	}

	static void clearMap(long currentViewHandle) {
	}

	/**
	 * Returns handle 0 for any plate and compass path.
	 */
	static long createCompass(long viewHandle, String platePath, String compassPath) {
		return 0;
	}

	static void enabledFrustumCull(long viewHandle, boolean enable) {
	}

	static void fullScreen(long viewHandle) {
	}

	/**
	 * Returns focus group id 0 on every call.
	 */
	static int getFocusGroupID(long viewHandle) {
		return 0;
	}

	/**
	 * Returns a fresh coordinate at (0, 0, 0) on each call, so a caller may change it freely.
	 */
	static FMMapCoord getMapCenter(long viewHandle) {
		return new FMMapCoord();
	}

	/**
	 * Returns null, so a caller must check the result before reading the extent.
	 */
	static FMMapExtent getMapExtent(long viewHandle) {
		return null;
	}

	static float getRotateAngle(long viewHandle) {
		return 0;
	}

	static float getRulerRatio(long viewHandle) {
		return 0;
	}

	/**
	 * Hands back the same array that was passed in, with its contents untouched; a null buffer
	 * comes back as null.
	 */
	static float[] getRulerRatioRange(long viewHandle, float[] rulerRatioBuffer) {
		return rulerRatioBuffer;
	}

	static float getTiltAngle(long viewHandle) {
		return 0;
	}

	/**
	 * Returns a new int[2] of zeros on each call.
	 */
	static int[] getWaterMartSize(long viewHandle) {
		return new int[2];
	}

	/**
	 * Returns zoom level 0 on every call.
	 */
	static float getZoomLevel(long viewHandle) {
		return 0;
	}

	/**
	 * Returns its buffer argument as it is, like getRulerRatioRange.
	 */
	static float[] getZoomLevelRange(long viewHandle, float[] zoomRangeBuffer) {
		return zoomRangeBuffer;
	}

	static void incline(long viewHandle, float tile) {
	}

	/**
	 * Returns a new two-element array of zero handles; none of the arguments is read.
	 */
	static long[] initView(long viewHandle, long dbHandle, long themeAdapter, String mapPath, String sdkKey, String sha1Key, int arg6) {
		return new long[2];
	}

	static boolean loadTheme(long viewHandle, long themeAdapter, String themePath) {
		return false;
	}

	/**
	 * Returns null for every point, so nothing is ever picked.
	 */
	static Object pick(long viewHandle, long dbHandle, float mapCoordX, float mapCoordY) {
		return null;
	}

	/**
	 * Returns null rather than a result object, so callers must expect no hit.
	 */
	static FMPickMapCoordResult pickMapCoor(long viewHandle, float x, float y) {
		return null;
	}

	static void registerCameraChangedCallback(long viewHandle, FMMap map) {
	}

	static void release(long currentViewHandle, long currentThemeAdapter) {
	}

	static void removeBackgroundImage(long viewHandle) {
	}

	static void rotate(long viewHandle, float rotation) {
	}

	/**
	 * Returns a new float[2] of zeros; the points list is not read.
	 */
	static float[] setAdaptiveView(long viewHandle, ArrayList<FMMapCoord> points) {
		return new float[2];
	}

	static void setAllLoadFuc() {
	}

	static void setBackgroundColor(long viewHandle, int backgroundColor) {
	}

	static void setFitView(long viewHandle, ArrayList<FMGeoCoord> coordList, float floatRotate, float floatTilt, int pointSize) {
	}

	static void setInclineAngle(long viewHandle, float angle_l) {
	}

	static void setMultiDisplay(long viewHandle, int[] floors, int previousGroupIndex) {
	}

	static void setMultiDisplayWithAlpha(long viewHandle, int[] floors, float[] alphas, int previousGroupIndex) {
	}

	static void setMultiDisplayWithAlphaWithSpace(long viewHandle, int[] groups, float f_groupSpace, float[] alphas, int f_focusFloor) {
	}

	static void setMultiDisplayWithSpace(long viewHandle, int[] fmGroupIds, float space, int focusGroupIdx) {
	}

	static void setRotateAngle(long viewHandle, float angle_l) {
	}

	static void setRulerRatio(long viewHandle, float ratio) {
	}

	static void setRulerRatioRange(long viewHandle, float min, float max) {
	}

	static void setThemeDirectory(long themeAdapter, String themeDir) {
	}

	static void setTiltRange(long viewHandle, float minAngle, float maxAngle) {
	}

	static void setVisible(long sceneHandle, int visible) {
	}

	static void setWaterMartPosition(long viewHandle, float x, float y) {
	}

	static void setZoomLevel(long viewHandle, float zoomLevel) {
	}

	static void setZoomLevelRange(long viewHandle, float minZoomLevelLimit, float maxZoomLevelLimit) {
	}

	/**
	 * Returns a new coordinate at the origin, whatever group or screen point is given.
	 */
	static FMMapCoord toFMMapCoord(long viewHandle, int fmGroupId, FMScreenCoord fromCoord) {
		return new FMMapCoord();
	}

	/**
	 * Returns a newly constructed FMScreenCoord on each call, independent of the arguments.
	 */
	static FMScreenCoord toFMScreenCoordByZValue(long viewHandle, int fmGroupId, double fmZValue, FMMapCoord fromCoord) {
		return new FMScreenCoord();
	}

	static void translate(long viewHandle, FMScreenCoord fromPoint, FMScreenCoord toPoint) {
	}

	static void translateTo(long viewHandle, FMMapCoord targetCoord) {
	}

	static void translateWithChangedMapCoord(long viewHandle, FMMapCoord translateCoord) {
	}

	static void updateCameraInfo(long viewHandle) {
	}

	static void zoom(long viewHandle, float ratio) {
	}

	/**
	 * Returns a new int[2] of zeros for any compass handle.
	 */
	static int[] getCompassSize(long viewHandle, long compassHandle) {
		return new int[2];
	}

	/**
	 * Returns z value 0 for every type.
	 */
	static double getZValue(int type) {
		return 0;
	}

	static void setCompassPosition(long compassHandle, float x, float y) {
	}

	static void setProjection(long viewHandle, int mode, float projectionAngle) {
	}

	static void setRenderMode(long sceneHandle, int mode) {
	}

	/**
	 * Behaves like toFMScreenCoordByZValue: a new FMScreenCoord is returned and the arguments are
	 * not read.
	 */
	static FMScreenCoord toFMScreenCoord(long viewHandle, int fmGroupId, int type, FMMapCoord coord) {
		return new FMScreenCoord();
	}
}
