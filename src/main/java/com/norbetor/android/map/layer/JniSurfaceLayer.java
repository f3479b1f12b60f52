// Stand-in for the indoor-map SDK's native engine bridge (JniSurfaceLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMPolygonMarker;
import java.util.ArrayList;

final class JniSurfaceLayer {

	private JniSurfaceLayer() {
	}

	static void addMarkers(long handle, ArrayList<FMPolygonMarker> polygonMarkers) {
	}

	static long createLayer(long viewHandle, int layerGroupId) {
		return 0;
	}

	static void removeAll(long handle) {
	}

	static void removeMarker(long handle, long markerHandle) {
	}
}
