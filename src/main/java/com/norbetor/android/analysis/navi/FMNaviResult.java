/*
 * Holds one stretch of a planned route: its group id, length and ordered points.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 路径分析点数据
 */
public class FMNaviResult {
    private ArrayList<FMMapCoord> pointList = new ArrayList<>();
    private int groupId;
    private double length;

    /**
     * Copies the given points into its own list, so later changes to the caller's list do not
     * reach this result.
     */
    public FMNaviResult(int groupId, double length, ArrayList<FMMapCoord> pointList) {
        this.groupId = groupId;
        this.length = length;
        this.pointList.addAll(pointList);
    }

    public int getGroupId() {
        return groupId;
    }

    public double getLength() {
        return length;
    }

    /**
     * Returns the live list, not a copy; buildRouteResults reads its first and last points.
     */
    public ArrayList<FMMapCoord> getPointList() {
        return pointList;
    }

    /**
     * Keeps the caller's list itself instead of copying it, and leaves length at 0.0.
     */
    public FMNaviResult(int groupId, ArrayList<FMMapCoord> pointList) {
        this.groupId = groupId;
        this.pointList = pointList;
    }

}
