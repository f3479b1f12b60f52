// Stand-in for the indoor-map SDK's native engine bridge (JniLabelLayer); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

final class JniLabelLayer {

	private JniLabelLayer() {
	}

	static void setLabelFiled(long handle, int mode) {
	}
}
