/*
 * Pairs a map id with its list of floor groups; the list is returned as stored, so callers share
 * the same list.
 */
package com.norbetor.android.map;

import java.util.ArrayList;

/**
 * 地图数据信息
 */
public class FMMapInfo {

	private final String mapId;

	private final ArrayList<FMGroupInfo> groups;

	public FMMapInfo(String mapId, ArrayList<FMGroupInfo> groups) {
		this.mapId = mapId;
		this.groups = groups;
	}

	public String getMapId() {
		return mapId;
	}

	/**
	 * @return 楼层列表
	 */
	public ArrayList<FMGroupInfo> getGroups() {
		return groups;
	}
}
