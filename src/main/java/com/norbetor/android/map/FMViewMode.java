/*
 * The 2D and 3D view modes, mapped to integer codes 0 and 1 through getMode.
 */
package com.norbetor.android.map;

/**
 * 地图视图模式
 */
public enum FMViewMode {
	/** 2D模式 */
	FMVIEW_MODE_2D(0),
	/** 3D模式 */
	FMVIEW_MODE_3D(1);

	private final int mode;

	FMViewMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}
}
