// Stand-in for the indoor-map SDK's native engine bridge (JniModelLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;
import java.util.ArrayList;

final class JniModelLayer {

	private JniModelLayer() {
	}

	static int getCount(long handle) {
		return 0;
	}

	static int getExternalModelCount(long handle) {
		return 0;
	}

	static long getFMExternalModelLayer(long viewHandle, int groupId) {
		return 0;
	}

	static ArrayList<FMExternalModel> getFMExternalModels(long handle, long dbHandle) {
		return new ArrayList<>();
	}

	static long getFMModelLayer(long viewHandle, int groupId) {
		return 0;
	}

	static ArrayList<FMModel> getFMModels(long handle, long dbHandle) {
		return new ArrayList<>();
	}

	static void setRenderMode(long handle, int mode) {
	}
}
