// Stand-in for the indoor-map SDK's native engine bridge (JniLocationLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMLocationMarker;
import java.util.ArrayList;

final class JniLocationLayer {

	private JniLocationLayer() {
	}

	static void addLoactionMarkers(long handle, int layerId, ArrayList<FMLocationMarker> markers) {
	}

	static long createLoactionLayer(long viewHandle) {
		return 0;
	}

	static void removeAll(long handle) {
	}

	static void removeMarker(long handle, long markerHandle) {
	}
}
