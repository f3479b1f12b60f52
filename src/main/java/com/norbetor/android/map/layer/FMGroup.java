/*
 * Wraps a native layer-group handle and gives access to the layers of the same group id through
 * the map's FMLayerProxy. getFMGroup asks JniGroup for the handle and returns null for 0. It keeps
 * the last group it built in the static sGroup, so a repeated request for the same handle returns
 * that instance. Group info is looked up once in the map's FMMapInfo and cached. Visibility is
 * read and written directly on the group handle through JniLayer, and nothing happens when the
 * handle is 0.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.FMGroupInfo;
import com.norbetor.android.map.FMMap;

/**
 * FMMap提供的图层组对象，可根据具体需求对该组内的所有同类型图层进行相应控制
 */
public final class FMGroup {
    /**
     * Holds only the most recently built group. Because it is static, it is shared by every FMMap,
     * and a request for a different handle replaces it.
     */
    protected static FMGroup sGroup = null;

    private long handle = 0;

    private FMGroupInfo groupInfo = null;

    private FMMap map = null;

    private int groupId;

    protected FMGroup(long groupHandle) {
        // Handle-only form: map is null and groupId is 0, so any getter that goes through map
        // needs an instance built with a map.
        this(null, groupHandle, 0);
    }

    protected FMGroup(FMMap map, long groupHandle, int groupId) {
        this.map = map;
        this.handle = groupHandle;
        this.groupId = groupId;
    }

    protected static FMGroup getFMGroup(FMMap map, int groupId) {
        long groupHandle = JniGroup.getFMGroup(map.getViewHandle(), groupId);
        if (groupHandle == 0) {
            return null;
        }
        // reuse the last created group when it refers to the same native handle
        FMGroup sGroup = FMGroup.sGroup;
        // The cached instance is matched by handle only and is returned with the map and group id
        // it was first built with.
        if (sGroup == null || sGroup.handle != groupHandle) {
            return FMGroup.sGroup = new FMGroup(map, groupHandle, groupId);
        }
        return sGroup;
    }

    /**
     * 获取当前FMGroup对象所在的扩展图层
     * 
     * @return FMExtentLayer 当前FMGroup对象所在的扩展图层
     */
    public FMExtentLayer getFMExtentLayer() {
        // Each layer getter passes this group's id to the map's layer proxy; FMGroup holds no
        // layer of its own.
        return this.map.getFMLayerProxy().getFMExtentLayer(this.groupId);
    }

    /**
     * 获取当前FMGroup对象所在的外部模型图层
     * 
     * @return FMExternalModelLayer 当前FMGroup对象所在的外部模型图层
     */
    public FMExternalModelLayer getFMExternalModelLayer() {
        return this.map.getFMLayerProxy().getFMExternalModelLayer(this.groupId);
    }

    /**
     * 获取当前FMGroup对象所在的设施图层
     * 
     * @return FMFacilityLayer 当前FMGroup对象所在的设施图层
     */
    public FMFacilityLayer getFMFacilityLayer() {
        return this.map.getFMLayerProxy().getFMFacilityLayer(this.groupId);
    }

    /**
     * 获取当前FMGroup对象所在的标注图层
     * 
     * @return FMLabelLayer 当前FMGroup对象所在的标注图层
     */
    public FMLabelLayer getFMLabelLayer() {
        return this.map.getFMLayerProxy().getFMLabelLayer(this.groupId);
    }

    /**
     * 获取当前FMGroup对象所在的模型图层
     * 
     * @return FMModelLayer 当前FMGroup对象所在的模型图层
     */
    public FMModelLayer getFMModelLayer() {
        return this.map.getFMLayerProxy().getFMModelLayer(this.groupId);
    }

    /**
     * 获取当前FMGroup对象的id值
     * 
     * @return 当前FMGroup对象的id值
     */
    public int getGroupId() {
        return this.groupId;
    }

    /**
     * 获取当前图层组在当前地图对象中的图层组信息
     * 
     * @return 当前图层组在当前地图对象中的图层组信息
     */
    public FMGroupInfo getGroupInfo() {
        // The search runs only while groupInfo is null. If no entry has this id, null is returned
        // and the search runs again on the next call.
        if (this.groupInfo == null) {
            for (final FMGroupInfo info : this.map.getFMMapInfo().getGroups()) {
                if (info.getGroupId() == this.groupId) {
                    this.groupInfo = info;
                    return this.groupInfo;
                }
            }
        }
        return this.groupInfo;
    }

    /**
     * 获取当前对象的句柄
     * 
     * @return 当前对象的句柄
     */
    public long getHandle() {
        return this.handle;
    }

    /**
     * 获取当前图层组是否可见
     * 
     * @return 如果图层组可见，返回true；否则返回false
     */
    public boolean isVisible() {
        if (this.handle == 0) {
            return false;
        }
        // A native value of 1 means visible, and any other value reads as hidden.
        return JniLayer.getVisible(this.handle) == 1 ? true : false;
    }

    /**
     * 设置当前图层组是否可见
     * 
     * @param visible
     *            如果为true，设置图层组可见；为false，则不可见
     */
    public void setVisible(boolean visible) {
        if (this.handle == 0) {
            return;
        }
        // Unlike FMLayer.setVisible, this calls native code at once on the calling thread instead
        // of queuing the call for the GL thread.
        JniLayer.setVisible(this.handle, visible ? 1 : 0);
    }
}
