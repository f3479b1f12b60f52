/*
 * Keeps one process-wide synchronized set of context keys that have a map open, and duplicate keys
 * collapse. getRegisteredContexts hands out the live set, which must be iterated while
 * synchronized on it.
 */
package com.norbetor.android.map;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 记录打开了地图的上下文
 */
final class MapContextRegistry {

	private static final MapContextRegistry INSTANCE = new MapContextRegistry();

	private final Set<String> contexts = Collections.synchronizedSet(new HashSet<String>());

	private MapContextRegistry() {
	}

	static MapContextRegistry getInstance() {
		return INSTANCE;
	}

	void register(String context) {
		contexts.add(context);
	}

	void unregister(String context) {
		contexts.remove(context);
	}

	Set<String> getRegisteredContexts() {
		return contexts;
	}
}
