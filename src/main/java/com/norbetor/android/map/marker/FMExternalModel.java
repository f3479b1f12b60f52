/*
 * Represents an externally loaded model node on the map, holding descriptive fields set by package
 * code and a native handle inherited from FMNode. Highlight and masked state are not stored in
 * Java. Their getters and setters call JniMarker with the handle, encoding true as 1 and false as
 * 0. Equality is decided by the native handle.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 外部模型绘制添加的外源模型
 */
public class FMExternalModel extends FMNode {
    private FMMapCoord centerMapCoord;
    private String ename;
    /**
     * Stays -1 until setGroupId is called.
     */
    private int groupId = -1;
    private String name;
    private String fid;
    private long dataType;

    protected FMExternalModel(long nodeHandle, String fid, long dataType) {
        this.handle = nodeHandle;
        this.fid = fid;
        this.dataType = dataType;
        // Fixed node type tag for this kind of node.
        nodeType = 268435456L;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FMExternalModel)) {
            return false;
        }
        FMExternalModel tmp = (FMExternalModel) o;
        // Java-side fields such as name, fid and dataType play no part in the comparison.
        return this.handle == tmp.handle;
    }

    /**
     * 获取节点的中心点坐标
     *
     * @return 返回中心点坐标
     */
    public FMMapCoord getCenterMapCoord() {
        return centerMapCoord;
    }

    public long getDataType() {
        return dataType;
    }

    /**
     * 获取节点的英文描述
     *
     * @return 返回英文描述
     */
    public String getEname() {
        return ename;
    }

    public String getFid() {
        return fid;
    }

    /**
     * 获取节点所在GroupID
     *
     * @return 返回GroupID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获取高亮状态
     *
     * @return 返回true，为高亮状态，返回false为非高亮状态
     */
    public boolean getHightlight() {
        // Reads the native flag on each call; any value other than 1 counts as not highlighted.
        return JniMarker.getHighlight(handle) == 1;
    }

    /**
     * 获取masked状态
     *
     * @return 返回true为masked状态
     */
    public boolean getMasked() {
        // Same rule as highlight: only a native value of 1 means masked.
        return JniMarker.getMasked(handle) == 1;
    }

    /**
     * 获取节点的中文描述
     *
     * @return 返回节点中文描述
     */
    public String getName() {
        return name;
    }

    /**
     * 设置节点的中心点坐标
     *
     * @param centerMapCoord 中心点坐标
     */
    protected void setCenterMapCoord(FMMapCoord centerMapCoord) {
        this.centerMapCoord = centerMapCoord;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置高亮状态
     *
     * @param isHightlight true高亮状态，false非高亮状态
     */
    public void setHighlight(boolean isHightlight) {
        // Writes straight to native state through the handle; no Java-side copy is kept.
        JniMarker.setHighlight(handle, isHightlight ? 1 : 0);
    }

    /**
     * 设置节点所在的图层id
     *
     * @param handle 图层id
     */
    protected void setLayerHandle(long handle) {
        // Stores into the layerHandle field inherited from FMNode.
        layerHandle = handle;
    }

    /**
     * 设置模型的masked状态
     */
    public void setMasked(boolean isMasked) {
        JniMarker.setMasked(handle, isMasked ? 1 : 0);
    }

    protected void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Unset fields, centerMapCoord included, print as null.
        return "name: " + name + " ,fid: " + fid + " ,type: " + dataType + "\n centerMapCoord: " + centerMapCoord;
    }
}
