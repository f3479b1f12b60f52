// Stand-in for the indoor-map SDK's native engine bridge (JniLineLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.map.marker.FMLineMarker;
import java.util.ArrayList;

final class JniLineLayer {

	private JniLineLayer() {
	}

	static void addLines(long viewHandle, long handle, ArrayList<FMLineMarker> lineMarkers) {
	}

	static void addNaviLines(long viewHandle, long handle, ArrayList<FMNaviLineMarker> naviMarkers) {
	}

	static void deleteLine(long handle, long handeS) {
	}

	static long getOrCreateLineLayer(long viewHandle) {
		return 0;
	}

	static void removeAll(long handle) {
	}
}
