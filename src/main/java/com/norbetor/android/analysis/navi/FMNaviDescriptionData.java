/*
 * Navigation-segment record with public mutable fields. The four getters return groupId,
 * targetGroupId, startPoint and endPoint under start and end names, adding no copying or checks,
 * so both ways of access see the same values.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 导航诱导段数据：起止楼层、起止点、方向、道路名与距离
 */
public class FMNaviDescriptionData {

    /** 起点楼层 */
    public int groupId;

    /** 终点楼层 */
    public int targetGroupId;

    public String roadName;

    public String direction;

    /** 本段距离（米） */
    public float distance;

    /** 本段路线长度（米） */
    public float length;

    public FMMapCoord startPoint;

    public FMMapCoord endPoint;

    public int getStartGroupId() {
        return groupId;
    }

    public int getEndGroupId() {
        return targetGroupId;
    }

    public FMMapCoord getStartCoord() {
        return startPoint;
    }

    public FMMapCoord getEndCoord() {
        return endPoint;
    }
}
