// Stand-in for the indoor-map SDK's native engine bridge (JniNavi); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;
import java.util.ArrayList;

/**
 * Package-private static bridge for navigation calls; every method returns a fixed result whatever
 * its arguments are.
 */
final class JniNavi {

	private JniNavi() {
	}

	/**
	 * Returns 0 for any route request, so callers get the same code whatever points or options
	 * they pass.
	 */
	static int calcuMixRouteEx(long naviHandle, int fromGroup, FMMapCoord fromPoint, int toGroup, FMMapCoord toPoint, int crossGroupPriority, int naviModule, boolean naviToDoor) {
		return 0;
	}

	static int calcuRouteByCoords(long naviHandle, ArrayList<FMNaviResult> naviAnalyzePoint) {
		return 0;
	}

	static void closeRC(long aln, long ald) {
	}

	static void finishNaviLine(long[] mMainLineHandles) {
	}

	/**
	 * Both return a fresh empty container, so callers that loop over the result do nothing and
	 * need no null check.
	 */
	static int[] getNaviGroups(long naviHandle) {
		return new int[0];
	}

	static ArrayList<FMNaviResult> getNaviResults(long naviHandle) {
		return new ArrayList<>();
	}

	static double getRouteLengthEx(long naviHandle) {
		return 0;
	}

	/**
	 * Returns a new two-element long array with both entries 0.
	 */
	static long[] initDIJ(String mapPath) {
		return new long[2];
	}

	static double[] naviConstraint(long dataHandle, ArrayList<FMMapCoord> arrPoint, int currentGroupID, FMMapCoord oldPoint, FMMapCoord coord_in) {
		return new double[0];
	}

	/**
	 * Returns a new default-constructed FMMapCoord, which is neither of the coordinates passed in.
	 */
	static FMMapCoord pathConstraint(long dataHandle, int groupID, FMMapCoord arg2, FMMapCoord targetCoor) {
		return new FMMapCoord();
	}

	static void showAllPath(long viewHandle, String mapId, long layerHandle, int lineIndex) {
	}

	static void updateNaviLineByLocation(long[] lineHandles, int groupId, FMMapCoord coord, int acrossIndex, boolean arg4, boolean arg5) {
	}
}
