// Stand-in for the indoor-map SDK's native engine bridge (JniSearch); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.analysis.search;

import com.norbetor.android.map.geometry.FMMapCoord;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Package-private static bridge for search calls; no method here reads its arguments, so each
 * result depends only on which method is called.
 */
final class JniSearch {

	private JniSearch() {
	}

	/**
	 * Every analyze, query and getAll method returns a fresh empty ArrayList, so loops over the
	 * result run zero times and callers need no null check.
	 */
	static ArrayList<HashMap<Object, Object>> analyzeExternalModelByFID(long handle, int groupId, String fid) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeExternalModelByKeyword(long handle, int groupId, String keyword) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeExternalModelByType(long handle, int groupId, long type) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeModelByKeyword(long handle, int groupId, String keyword, boolean ignoreCase, boolean arg4) {
		return new ArrayList<>();
	}

	/**
	 * Does nothing, so it accepts any handle, including the 0 that initRC returns.
	 */
	static void closeRC(long hdl) {
	}

	static ArrayList<HashMap<Object, Object>> getAllExternalModel(long handle, int groupId) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> getAllFacility(long handle, int groupId) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> getAllModel(long handle, int groupId) {
		return new ArrayList<>();
	}

	/**
	 * The three coord getters each return a new default FMMapCoord, a distinct object on every
	 * call, whatever id is asked for.
	 */
	static FMMapCoord getExternalModelCoord(long handle, int groupId, int id) {
		return new FMMapCoord();
	}

	static FMMapCoord getFacilityCoord(long handle, int groupId, int id) {
		return new FMMapCoord();
	}

	static FMMapCoord getModelCoord(long handle, int groupId, int id) {
		return new FMMapCoord();
	}

	/**
	 * Returns 0 for any file path, sign or sha1 value; callers pass this 0 back as the handle to
	 * the other methods, none of which reads it.
	 */
	static long initRC(String filePath, String sign, String sha1value, int arg3) {
		return 0;
	}

	/**
	 * Returns null rather than an empty string, so callers must handle a null group name.
	 */
	static String queryGroupName(long handle, int groupId) {
		return null;
	}

	/**
	 * Returns false for every floorId.
	 */
	static boolean queryNaviData(long handle, int floorId) {
		return false;
	}

	/**
	 * The circle searches ignore center and radius, so a radius of 0 or below gives the same empty
	 * list.
	 */
	static ArrayList<HashMap<Object, Object>> analyzeFacilityByCircle(long handle, int groupId, FMMapCoord centerCoord, float radius) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeFacilityByType(long handle, int groupId, long type) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeModelByCircle(long handle, int groupId, FMMapCoord centerCoord, float radius) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeModelByFid(long handle, int groupId, String fID) {
		return new ArrayList<>();
	}

	static ArrayList<HashMap<Object, Object>> analyzeModelType(long handle, int groupId, long type) {
		return new ArrayList<>();
	}

	/**
	 * The polygon search ignores the point list, including a null or empty one.
	 */
	static ArrayList<HashMap<Object, Object>> queryExternalModelInfoByPolygon(long handle, int groupId, ArrayList<FMMapCoord> points) {
		return new ArrayList<>();
	}
}
