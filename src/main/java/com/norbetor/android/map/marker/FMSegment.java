/*
 * Holds one piece of a polyline: a group id, a layer id (1 by default) and its own list of points.
 * The constructors copy the given points into that list, setPoints appends instead of replacing,
 * and clear empties the points but keeps both ids.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 折线段，包含分组ID、图层ID和点集合。
 */
public class FMSegment implements Cloneable{
    // 标注点位置
    private ArrayList<FMMapCoord> points = new ArrayList<>();
    // 分组ID
    private int groupId = 1;
    // 图层ID
    private int layerId = 1;

    /**
     * addAll copies the elements into this segment's list, so later changes to the caller's list
     * do not affect it; a null list throws NullPointerException.
     */
    protected FMSegment(int groupId, int layerId, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.layerId = layerId;
        this.points.addAll(points);
    }

    /**
     * 清除折线段（点集合）
     */
    public void clear() {
        // Only the points are removed; groupId and layerId stay as they were.
        points.clear();
    }

    /**
     * 获取标注线分组id
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获取图层编号
     */
    protected int getLayerId() {
        return layerId;
    }

    /**
     * 获取标注线所有标注点
     */
    public ArrayList<FMMapCoord> getPoints() {
        // Returns the internal list itself, so editing it changes the segment.
        return points;
    }

    /**
     * 设置折线段分组id
     *
     * @param groupId 折线段分组id
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置折线图层编号
     *
     * @param layerId 图层编号
     */
    protected void setLayerId(int layerId) {
        this.layerId = layerId;
    }

    /**
     * 追加折线标注点
     *
     * @param points 标注点
     */
    public void setPoints(ArrayList<FMMapCoord> points) {
        // Appends rather than replaces. A segment with 3 points ends up with 5 after setPoints
        // with 2, so call clear first to replace the points.
        this.points.addAll(points);
    }


    public FMSegment(int groupId, ArrayList<FMMapCoord> points) {
        // The public constructor always uses layer id 1; the layer can be changed only through the
        // protected setter.
        this(groupId, 1, points);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("groupId: ").append(groupId).append(" ");
        // Reports only the group id and the point count, not the coordinates.
        builder.append("point size: ").append(points.size());
        return builder.toString();
    }
}
