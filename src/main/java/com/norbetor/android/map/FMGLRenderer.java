// Stand-in for the indoor-map SDK's OpenGL renderer: it draws nothing and only drives the map's load steps.
package com.norbetor.android.map;

/**
 * The engine is not rebuilt. Each frame request performs what the render thread owes the map:
 * loading a map that became ready and then its theme.
 */
public class FMGLRenderer {

	/** GPU名称，渲染器未创建 GL 上下文时为空串 */
	public String gl_renderer = "";

	private final FMMap map;

	FMGLRenderer(FMMap map) {
		this.map = map;
	}

	void onDrawFrame() {
		if (map.mapReady.compareAndSet(true, false)) {
			map.loadMap();
		}
		if (map.firstRenderCompleted.get() && map.themeReady.compareAndSet(true, false)) {
			map.loadTheme();
		}
	}
}
