package com.norbetor.android.map.geometry;

/**
 * <p>此类定义了一个带图层组id的地图坐标</p>
 */
public class FMGeoCoord implements Cloneable {

	/**
	 * The coordinate must be non-null, because toString and clone both dereference it.
	 */
	private FMMapCoord coord;
	
	private int groupId;
	
	/**
	 * 创建FMGeoCoord对象
	 * @param groupId 图层id
	 * @param coord  地图坐标点
	 */
	public FMGeoCoord(int groupId, FMMapCoord coord) {
		this.groupId = groupId;
		this.coord = coord;
	}
	
	/**
	 * 获取地图坐标
	 * @return  地图坐标对象
	 */
	public FMMapCoord getCoord() {
		return coord;
	}
	
	/**
	 * 获取当前所在的图层id
	 * @return  当前图层的id
	 */
	public int getGroupId() {
		return groupId;
	}
	
	/**
	 * 根据地图坐标设置点
	 * @param coord  地图坐标
	 */
	public void setCoord(FMMapCoord coord) {
		this.coord = coord;
	}
	
	/**
	 * 根据图层id设置图层内的点
	 * @param groupId 图层id
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	@Override
	public String toString() {
		return "FMGeoCoord{" +
				"groupId=" + groupId +
				", coord=" + coord.toString() +
				'}';
	}

	@Override
	public FMGeoCoord clone() {
		FMGeoCoord clone = null;
		try {
			clone = (FMGeoCoord) super.clone();
			clone.groupId = groupId;
			// This is a deep copy, so changing the clone's coordinate leaves this object's
			// coordinate untouched.
			clone.coord = coord.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clone;
	}
}
