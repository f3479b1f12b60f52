// Stand-in for the indoor-map SDK's native engine bridge (JniGroup); the renderer is not rebuilt, calls return empty results (zero handles, empty lists).
package com.norbetor.android.map.layer;

final class JniGroup {

	private JniGroup() {
	}

	static long getFMGroup(long viewHandle, int groupId) {
		return 0;
	}
}
