// Stand-in for the indoor-map SDK's native engine bridge (JniScene); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map;

import java.util.ArrayList;

final class JniScene {

	private JniScene() {
	}

	static void alpha(long handle, float alpha) {
	}

	static FMMapInfo getFMMapInfo(long dbHandle) {
		return null;
	}

	static FMMapStatus getFMMapStatues(long viewHandle) {
		return new FMMapStatus();
	}

	static int getMapDataVersion(long dbHandler, String sdbFilePath) {
		return 0;
	}

	static float[] getSceneScaleRange(long viewHandle, float[] scaleRangeBuffer) {
		return scaleRangeBuffer;
	}

	static ArrayList<FMGroupStatus> getStatuesForGroups(long viewHandle, int[] displayIds, float groupsSpace, int previousGroupIndex) {
		return new ArrayList<>();
	}

	static void groupTranslate(long handle, float x, float y, float z) {
	}

	static void setMarkerAvoidancePriority(long viewHandle, int pattern) {
	}

	static void setSceneScaleRange(long viewHandle, float minscale, float maxscale) {
	}
}
