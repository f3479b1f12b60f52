/*
 * Public mutable fields; alpha starts at 1.0, and each instance gets its own fresh default
 * position coordinate.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 多层显示时单个楼层的状态：透明度与位置（z为楼层高度）
 */
public class FMGroupStatus {

	public int groupId;

	public float alpha = 1.0f;

	public FMMapCoord position = new FMMapCoord();
}
