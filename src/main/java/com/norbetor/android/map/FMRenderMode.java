/*
 * Render modes, each carrying an integer code that getMode returns.
 */
package com.norbetor.android.map;

/**
 * 渲染模式
 */
public enum FMRenderMode {
	/** 普通渲染 */
	RENDER_MODE_NORMAL(0);

	private final int mode;

	FMRenderMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}
}
