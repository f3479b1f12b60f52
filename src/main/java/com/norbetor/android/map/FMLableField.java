/*
 * Enum whose only constant, NAME, returns mode 0 from getMode.
 */
package com.norbetor.android.map;

/**
 * 地图中文字显示字段
 */
public enum FMLableField {
	/** 名称 */
	NAME(0);

	private final int mode;

	FMLableField(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}
}
