/*
 * Holds a facility node's descriptive data (position, type, names, remark and group) alongside the
 * native handle inherited from FMNode. Its setters are limited to package and subclass code. Both
 * constructors set the same node type tag; only the three-argument one fills in the position and
 * facility type.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 设施类，提供添加电梯、扶梯、楼梯等设施信息
 */
public class FMFacility extends FMNode {
    protected int groupId;
    protected FMMapCoord position;
    protected String ename;
    protected String name;
    protected String remark;
    /**
     * 类型枚举
     */
    protected int facilityType;

    /**
     * Leaves position null and facilityType 0 until they are set elsewhere.
     */
    protected FMFacility(long nodeHandle) {
        this.handle = nodeHandle;
        nodeType = 524288L;
    }

    protected FMFacility(long nodeHandle, int type, FMMapCoord position) {
        this.handle = nodeHandle;
        this.position = position;
        this.facilityType = type;
        nodeType = 524288L;
    }

    /**
     * 获取节点的英文描述
     *
     * @return 返回节点英文描述
     */
    public String getEname() {
        return ename;
    }

    /**
     * 获取节点的类型
     *
     * @return 返回节点的类型
     */
    public int getFacilityType() {
        return facilityType;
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
     * 获取节点的中文描述
     *
     * @return 返回节点中文描述
     */
    public String getName() {
        return name;
    }

    /**
     * 获取节点的坐标
     *
     * @return 返回节点中坐标值
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 获取节点的描述信息
     *
     * @return 返回节点描述信息
     */
    public String getRemark() {
        return remark;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * groupId defaults to 0 here, unlike the -1 default in FMExternalModel.
     */
    protected void setGroupId(int id) {
        groupId = id;
    }

    /**
     * 设置节点所在的图层id
     *
     * @param handle 图层id
     */
    protected void setLayerHandle(long handle) {
        // Writes the layerHandle field inherited from FMNode.
        layerHandle = handle;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Null string fields appear as null inside the quotes.
        return "FMFacility{" +
                "groupId=" + groupId +
                ", position=" + position +
                ", ename='" + ename + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", facilityType=" + facilityType +
                '}';
    }
}
