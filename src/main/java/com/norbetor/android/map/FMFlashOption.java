/*
 * Mutable holder for one int color, given at construction and replaceable through setColor.
 */
package com.norbetor.android.map;

/**
 * 模型闪烁选项
 */
public class FMFlashOption {

	private int color;

	public FMFlashOption(int color) {
		this.color = color;
	}

	/**
	 * @return 闪烁颜色
	 */
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
