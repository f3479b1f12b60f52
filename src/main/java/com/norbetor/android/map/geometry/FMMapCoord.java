package com.norbetor.android.map.geometry;

import java.io.Serializable;

/**
 * 地图坐标点
 */
public class FMMapCoord extends FMGeometry implements Serializable {

	/**
	 * x 坐标
	 */
	public double x = 0;
	/**
	 * y 坐标
	 */
	public double y = 0;
	/**
	 * z 坐标
	 */
	public double z = 0;

	/**
	 * 默认坐标为（0, 0, 0）
	 */
	public FMMapCoord() {
	}

	/**
	 * @param x x坐标
	 * @param y y坐标
	 */
	public FMMapCoord(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * @param x x坐标
	 * @param y y坐标
	 * @param z z坐标
	 */
	public FMMapCoord(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * @return 返回字符串类型"x,y,z"
	 */
	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}

	@Override
	public FMMapCoord clone() {
		return new FMMapCoord(x, y, z);
	}
}
