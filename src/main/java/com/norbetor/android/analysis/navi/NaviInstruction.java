package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 导航使用指令
 */
class NaviInstruction {
    /**
     * 起点楼层ID
     */
    int groupId;
    /**
     * 终点楼层ID
     */
    int targetGroupId;
    /**
     * 道路名称
     */
    String roadName;
    /**
     * 导航文本
     */
    String text;
    /**
     * 方向
     */
    String direction;
    /**
     * 距离
     */
    float distance;
    /**
     * 初始点
     */
    FMMapCoord startPoint;
    /**
     * 结束点
     */
    FMMapCoord endPoint;

    /**
     * 获取导航文本
     *
     * @return 导航文本
     */
    public String getText() {
        // This is the text produced by NaviInstructionBuilder. Distances in it are rounded up to
        // whole meters, unlike the float distance field.
        return text;
    }
}
