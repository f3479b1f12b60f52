// Stand-in for the indoor-map SDK's native engine bridge (JniUtils); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.utils;

import com.norbetor.android.map.geometry.FMMapCoord;
import java.util.ArrayList;

final class JniUtils {

	private JniUtils() {
	}

	static double[] getPointAngles(ArrayList<FMMapCoord> pCoords) {
		return new double[0];
	}

	static void makeBezierSmooth(ArrayList<FMMapCoord> pCoords, int arg1, float segments) {
	}
}
