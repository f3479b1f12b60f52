// Stand-in for the indoor-map SDK's native engine bridge (JniImageMarkerLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMImageMarker;
import java.util.ArrayList;

final class JniImageMarkerLayer {

	private JniImageMarkerLayer() {
	}

	static void addImageMarkersWithImages(long handle, ArrayList<FMImageMarker> markerList) {
	}

	static long createImageMarkerLayer(long viewHandle, int layerGroupId) {
		return 0;
	}

	static void removeAll(long handle) {
	}

	static void removeImageMarker(long handle, long markerHandle) {
	}
}
