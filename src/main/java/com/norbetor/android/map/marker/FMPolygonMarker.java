/*
 * Describes a polygon-shaped annotation, with the shape chosen by the constructor: a point list
 * (polygonType 0), a circle from center, radius and segment count (1), or a rectangle from two
 * corners (2). Fill color, alpha, stroke color and stroke width live in a nested
 * PolygonMarkerStyle, with defaults of red, 0.5, green and 2. Vertical placement is chosen by
 * FMPolygonMarkerOffsetMode, plus a custom height that is accepted only in custom mode. Setters
 * here only change Java fields; contain is the one method in this class that queries the native
 * engine.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 多边形、圆形或矩形标注。
 * <p>多边形标注颜色：默认Color.RED</p>
 * <p>多边形标注轮廓颜色：默认：Color.GREEN</p>
 * <p>多边形标注轮廓宽度：默认：2f</p>
 */
public class FMPolygonMarker extends FMNode {
    /**
     * Used only by the point-list shape; the circle and rectangle constructors leave this empty
     * list in place.
     */
    private ArrayList<FMMapCoord> positionList = new ArrayList<FMMapCoord>();

    /**
     * Holds the left-top corner at index 0 and the right-bottom corner at index 1, both set by the
     * rectangle constructor.
     */
    private FMMapCoord[] rect = new FMMapCoord[2];

    /**
     * Shape code: 0 for list, 1 for circle, 2 for rectangle. The handle constructor leaves it at
     * 0.
     */
    private int polygonType = 0;

    private FMMapCoord circleCenter;
    private float circleRadius;
    private int circleSegments;

    private int groupId;

    private FMPolygonMarkerOffsetMode offsetMode = FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE;

    /**
     * Stays -1 until setCustomHeightOffset accepts a value, which it does only in
     * FMNODE_CUSTOM_HEIGHT mode.
     */
    private float customHeightOffset = -1;

    private PolygonMarkerStyle style = new PolygonMarkerStyle();

    /**
     * 多边形或圆形标注
     *
     * @param handle marker native handle
     */
    protected FMPolygonMarker(long handle) {
        this.handle = handle;
        this.nodeType = 2097152L;
    }

    /**
     * 多边形是否包含某点
     *
     * @return true 包含 false不包含
     */
    public boolean contain(FMMapCoord coord) {
        // The answer comes from the native engine, using this marker's handle.
        return JniMarker.polygonContain(handle, coord);
    }


    public FMMapCoord getCircleCenter() {
        return circleCenter;
    }


    public float getCircleRadius() {
        return circleRadius;
    }

    protected int getCircleSegments() {
        return circleSegments;
    }

    /**
     * 获取自定义高度
     *
     * @return 返回自定义的高度值
     */
    public float getCustomHeightOffset() {
        return customHeightOffset;
    }

    /**
     * 获取多边形标注物高度类型{@link FMPolygonMarkerOffsetMode}
     *
     * @return 返回多边形标注物高度类型,
     */
    public FMPolygonMarkerOffsetMode getFMPolygonMarkerOffsetMode() {
        return offsetMode;
    }


    /**
     * 返回此标注的分组ID
     *
     * @return 标注分组ID, group中包含多个标注数据
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * Numeric code of the current mode: 0, 1 or 2.
     */
    protected int getOffsetEnumValue() {
        return offsetMode.getValue();
    }

    /**
     * 获取多边形标注透明度
     *
     * @return 多边形标注透明度
     */
    public float getPolygonAlpha() {
        return style.getAlpha();
    }

    /**
     * 获取多边形颜色
     *
     * @return 颜色
     */
    public int getPolygonColor() {
        return style.getColor();
    }

    protected PolygonMarkerStyle getPolygonStyle() {
        return style;
    }

    protected int getPolygonType() {
        return polygonType;
    }

    public ArrayList<FMMapCoord> getPositionList() {
        return positionList;
    }

    public FMMapCoord[] getRect() {
        return rect;
    }

    /**
     * 获取多边形标注轮廓颜色
     *
     * @return 多边形标注轮廓颜色
     */
    public int getStrokeColor() {
        return style.strokeColor;
    }

    /**
     * 获取多边形标注轮廓宽度
     *
     * @return 多边形标注宽度
     */
    public float getStrokeWidth() {
        return style.getStrokeWidth();
    }

    /**
     * 设置自定义多边形高度
     *
     * <p>
     * <b>注</b>：
     * 当修改标注物高度类型为{@link FMPolygonMarkerOffsetMode#FMNODE_CUSTOM_HEIGHT}时,
     * 高度值生效。
     * 其他标注物高度类型无效
     * </p>
     *
     * @param customHeightOffset 自定义的多边形高度
     */
    public void setCustomHeightOffset(float customHeightOffset) {
        // Order matters: switch the mode to FMNODE_CUSTOM_HEIGHT first, or the value is logged and
        // dropped.
        if (offsetMode != FMPolygonMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT) {
            FMLog.le("FMPolygonMarker#setCustomHeightOffset ERROR",
                    "设置自定义高度，多边形标注物高度类型必须是 FMNODE_CUSTOM_HEIGHT");
            return;
        }
        this.customHeightOffset = customHeightOffset;
    }

    /**
     * 设置多边形标注物高度类型
     *
     * @param offsetValue 多边形高度类型{@link FMPolygonMarkerOffsetMode}
     */
    public void setFMPolygonMarkerOffsetMode(FMPolygonMarkerOffsetMode offsetValue) {
        // Changing the mode does not reset customHeightOffset, so a value accepted earlier remains
        // stored.
        this.offsetMode = offsetValue;
    }

    /**
     * 设置多边形分组id
     *
     * @param groupId 楼层号
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * 设置多边形标注透明度
     *
     * @param alpha 透明度 [0~1]
     */
    public void setPolygonAlpha(float alpha) {
        // No range check is done here; values outside [0,1] are stored as given.
        style.setAlpha(alpha);
    }

    /**
     * 设置多边形颜色
     *
     * @param color 颜色值 rgb
     */
    public void setPolygonColor(int color) {
        style.setColor(color);
    }

    public void setStrokeColor(int color) {
        style.setStrokeColor(color);
    }

    /**
     * 设置多边形标注轮廓宽度
     *
     * @param lineWidth 多边形标注的轮廓宽度
     */
    public void setStrokeWidth(float lineWidth) {
        style.setStrokeWidth(lineWidth);
    }

    /**
     * 多边形标注
     *
     * @param positionList 多边形标注地址集,至少2个点位。
     */
    public FMPolygonMarker(ArrayList<FMMapCoord> positionList) {
        // An invalid list is only logged and the marker is still built. The list is stored by
        // reference, so later changes to the caller's list show through getPositionList.
        if (positionList.contains(null) || positionList.size() < 2) {
            FMLog.le("add polygon marker ERROR", "marker positionList contains null or size <= 2");
        }

        this.positionList = positionList;
        this.nodeType = 2097152L;
        this.polygonType = 0;
    }

    /**
     * 圆形标注
     *
     * @param center   圆心坐标
     * @param radius   半径
     * @param segments 分段数
     */
    public FMPolygonMarker(FMMapCoord center, float radius, int segments) {
        // A null center is only logged; the circle fields are still set.
        if (center == null) {
            FMLog.le("add polygon marker ERROR", "marker center is null");
        }

        this.circleCenter = center;
        this.circleRadius = radius;
        this.circleSegments = segments;
        this.nodeType = 2097152L;
        this.polygonType = 1;
    }

    /**
     * 矩形标注
     *
     * @param leftTop     左上角
     * @param rightBottom 右下角
     */
    public FMPolygonMarker(FMMapCoord leftTop, FMMapCoord rightBottom) {
        if (leftTop == null || rightBottom == null) {
            FMLog.le("add polygon marker ERROR", "marker leftTop or rightBottom is null");
        }

        // A fresh array replaces the one from the field initializer before the corners are stored.
        this.rect = new FMMapCoord[2];
        rect[0] = leftTop;
        rect[1] = rightBottom;
        this.nodeType = 2097152L;
        this.polygonType = 2;
    }


    /**
     * 多边形标注物高度类型枚举类
     */
    public enum FMPolygonMarkerOffsetMode {
        /**
         * These values, 0 to 2, are what getOffsetEnumValue returns.
         */
        FMNODE_FMMODEL_ABOVE(0), // 紧贴模型表面
        FMNODE_EXTENT_ABOVE(1), // 紧贴最大范围（楼块高度最大值)上方
        FMNODE_CUSTOM_HEIGHT(2);//自定义高度

        private int value;

        FMPolygonMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Plain holder for the style values; its setters store exactly what they are given.
     */
    protected static class PolygonMarkerStyle {

        private int color = Color.RED;
        private float alpha = 0.5f;
        private float strokeWidth = 2f;
        private int strokeColor = Color.GREEN;

        public float getAlpha() {
            return alpha;
        }

        public int getColor() {
            return color;
        }


        public int getStrokeColor() {
            return strokeColor;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }
}
