// Stand-in for the indoor-map SDK's native engine bridge (JniLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;
import java.util.ArrayList;

final class JniLayer {

	private JniLayer() {
	}

	static ArrayList<String> getExternalModelIdsByZone(long dbHandle, int groupId, ArrayList<FMMapCoord> coords) {
		return new ArrayList<>();
	}

	static FMExternalModel getExternalModelWithFid(long viewHandle, long dbHandle, String fid) {
		return null;
	}

	static ArrayList<FMModel> getModels(long viewHandle, long dbHandle, int groupID) {
		return new ArrayList<>();
	}

	static int getVisible(long handle) {
		return 0;
	}

	static void setVisible(long handle, int visible) {
	}
}
