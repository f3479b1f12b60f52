package com.norbetor.android.map.geometry;

import android.os.Bundle;

import java.io.Serializable;

/**
 *屏幕坐标点
 */
public class FMScreenCoord extends FMGeometry implements Serializable {

	/**
	 * x 坐标
	 */
	public float x = 0;
	/**
	 * y 坐标
	 */
	public float y = 0;

	/**
	 * z 值，打点时，用于排序，值越大，优先显示在上层
	 */
	public float z;

	/**
	 * @param x x坐标
	 * @param y y坐标
	 * @param z z坐标
	 */
	public FMScreenCoord(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * @param x x坐标
	 * @param y y坐标
	 */
	public FMScreenCoord(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * 默认坐标为（0, 0）
	 */
	public FMScreenCoord() {

	}

	/**
	 *
	 * @return 返回字符串类型"x,y"
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The z value is left out of the string. For example, x=1.5, y=2, z=3 prints "1.5,2.0".
		buffer.append(this.x).append(",").append(this.y);
		return buffer.toString();
	}
	
	@Override
	public FMScreenCoord clone() {
		FMScreenCoord clone = null;
		try {
			clone = (FMScreenCoord)super.clone();
			clone.x = this.x;
			clone.y = this.y;
			clone.z = this.z;
			// super.clone copies the bundle reference, so a non-null bundle is replaced with a new
			// Bundle holding the same mappings. A null bundle stays null.
			if(mBundle != null) {
				clone.mBundle = new Bundle(mBundle);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
