// Stand-in for the indoor-map SDK's native engine bridge (JniFacilityLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

import com.norbetor.android.map.marker.FMFacility;
import java.util.ArrayList;

final class JniFacilityLayer {

	private JniFacilityLayer() {
	}

	static int getCount(long handle) {
		return 0;
	}

	static long getFacilityLayer(long viewHandle, int groupId) {
		return 0;
	}

	static ArrayList<FMFacility> getFacilityMarkers(long arg0, long arg1) {
		return new ArrayList<>();
	}
}
