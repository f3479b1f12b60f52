/*
 * Caches FMGroup instances for one map. A group is looked up by id in the list before
 * FMGroup.getFMGroup is asked to build or reuse one.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.FMMap;

import java.util.ArrayList;

/**
 * FMMap提供的图层组代理对象，用于管理FMMap对象中的图层组集合对象<br />
 */
public final class FMGroupProxy {
    private ArrayList<FMGroup> groups = new ArrayList<FMGroup>();

    private final FMMap map;

    protected FMGroupProxy(FMMap map) {
        this.map = map;
    }

    private void addGroup(FMGroup group) {
        if (group == null) {
            return;
        }
        if (!this.groups.contains(group)) {
            this.groups.add(group);
        }
    }

    /**
     * 清除当前地图对象内在缓存中的图层组集合
     */
    public void clear() {
        this.groups.clear();
    }

    /**
     * 根据图层组的id获取当前图层组
     * 
     * @param groupId
     *            图层组id值
     * @return 根据图层组的id找到的图层组实例
     */
    public FMGroup getFMGroup(int groupId) {
        // Linear search by id. A miss falls through to the native lookup, and a null result is not
        // stored, so the lookup is tried again on every call.
        for (final FMGroup group : this.groups) {
            if (groupId == group.getGroupId()) {
                return group;
            }
        }
        FMGroup group = FMGroup.getFMGroup(this.map, groupId);
        addGroup(group);
        return group;
    }
}
