// Stand-in for the indoor-map SDK's native engine bridge (JniTextLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMLabel;
import com.norbetor.android.map.marker.FMTextMarker;
import java.util.ArrayList;

final class JniTextLayer {

	private JniTextLayer() {
	}

	static void addTextMarkers(long handle, ArrayList<FMTextMarker> textMarkers) {
	}

	static long createTextLayer(long viewHandle, int layerGroupId) {
		return 0;
	}

	static ArrayList<FMLabel> getAllLabel(long handle) {
		return new ArrayList<>();
	}

	static long getLabelLayer(long viewHandle, int groupId) {
		return 0;
	}

	static void removeAllTextMarkers(long handle) {
	}

	static void removeTextMarker(long handle, long markerHandle) {
	}
}
