/*
 * Keeps a Java-side list of polygon markers for one group and mirrors each addition and removal
 * into a native surface layer, identified by the inherited layer handle. The list changes at once
 * on the caller's thread. The native call and map.updateMap() are queued through
 * map.batchExecuteInGLThread, so native state catches up later. While the handle is zero, the
 * queued native calls are skipped and an error is logged. Tap and long-press gestures from the map
 * are matched back to a marker in this list and passed to the inherited listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMPolygonMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 面图层类，用于管理增加面覆盖物。
 */
public class FMPolygonLayer extends FMLayer {
    /**
     * Markers in insertion order; their positions are the indices used by getMarker,
     * removeMarker(int) and the value returned by addMarker(FMPolygonMarker).
     */
    private ArrayList<FMPolygonMarker> markers;

    protected FMPolygonLayer(FMMap map, int groupId) {
        super(map, 0);
        markers = new ArrayList<FMPolygonMarker>();
        // This groupId is set on every marker that addMarker accepts.
        this.groupId = groupId;
    }

    /**
     * 通过标记的handle查找标记对象
     *
     * @param handle 标记handle
     * @return 返回查询标记对象
     */
    private FMPolygonMarker findMarkerByHandle(long handle) {
        // Linear scan comparing native handles; returns the first match, or null when none
        // matches.
        for (FMPolygonMarker marker : markers) {
            if (marker.getHandle() == handle) {
                return marker;
            }
        }

        return null;
    }

    /**
     * 增加单个标记
     *
     * @param marker 标记对象
     * @return 标记的索引值
     */
    public int addMarker(FMPolygonMarker marker) {
        // Wraps the marker in a one-item list so the batch method does the validation and native
        // queuing. The index is then looked up by identity, giving -1 when the marker was null or
        // rejected. Example: with three markers present, a valid new one returns 3.
        ArrayList<FMPolygonMarker> polygonMarkers = new ArrayList<FMPolygonMarker>();
        polygonMarkers.add(marker);
        addMarker(polygonMarkers);
        return indexOfMarker(marker);
    }

    /**
     * 比较两个图层是否相等
     */
    public boolean equals(Object o) {
        if (!(o instanceof FMPolygonLayer)) {
            return false;
        }
        FMPolygonLayer tmp = (FMPolygonLayer) o;
        // Layers are equal when their native handles match, so two layers both still at handle 0
        // compare equal.
        return this.handle == tmp.getLayerHandle();
    }

    /**
     * 获取多边形对象集合
     *
     * @return 多边形集合
     */
    public ArrayList<FMPolygonMarker> getAll() {
        // Returns the live list, not a copy; changes made through it do not reach the native
        // layer.
        return markers;
    }

    /**
     * 获取标记总数量
     *
     * @return 标记总数量
     */
    public int getCount() {
        return markers.size();
    }

    /**
     * 获取索引值的标记
     *
     * @param index 标记索引
     * @return 返回标记对象
     */
    public FMPolygonMarker getMarker(int index) {
        // Only indices at or past the end return null.
        if (index >= markers.size()) {
            return null;
        }
        return markers.get(index);
    }

    /**
     * 底层事件
     */
    @Override
    public boolean onGesture(FMGesture gesture, Object object, MotionEvent event1,
                             MotionEvent event2, float velocityX, float velocityY, float distanceX, float distanceY) {
        if (listener == null) {
            return false;
        }
        // The object is cast to FMPolygonMarker, and its handle is used to find this layer's own
        // instance; marker is null if no entry here has that handle. Only SINGLETAP and LONGPRESS
        // reach the listener; other gestures return false.
        FMPolygonMarker marker = findMarkerByHandle(((FMPolygonMarker) object).getHandle());
        if (gesture == FMGesture.SINGLETAP) {
            return listener.onClick(marker);
        }
        if (gesture == FMGesture.LONGPRESS) {
            return listener.onLongPress(marker);
        }
        return false;
    }

    /**
     * 移除层中所有marker
     */
    public void removeAll() {
        if (markers.isEmpty()) {
            return;
        }
        // The Java list is emptied now; the native removal and the redraw run later in the queued
        // Runnable, and the native step is skipped while the handle is zero.
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle != 0) {
                    JniSurfaceLayer.removeAll(handle);
                }
                map.updateMap();
            }
        });
    }

    /**
     * 移除索引值的标记
     */
    public FMPolygonMarker removeMarker(int index) {
        // An index at or past the end returns null without queuing anything; otherwise the removed
        // marker is returned.
        if (index >= markers.size()) {
            return null;
        }
        FMPolygonMarker marker = markers.get(index);
        removeMarker(marker);
        return marker;
    }

    /**
     * 设置图层的handle值
     *
     * @param handle 图层ID
     */
    protected void setLayerHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 获取标记的索引值
     *
     * @param marker 标记对象
     * @return 标记的索引值
     */
    private int indexOfMarker(FMPolygonMarker marker) {
        // Compares by reference (==), not equals, so only the exact instance that was added is
        // found.
        int count = markers.size();
        for (int i = 0; i < count; i++) {
            if (marker == markers.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 移除单个标记
     *
     * @param marker 标记对象
     */
    public void removeMarker(final FMPolygonMarker marker) {
        if (marker == null) {
            return;
        }
        // Removed from the list immediately; the native removal needs both the layer handle and
        // the marker handle to be non-zero, otherwise only an error is logged before the redraw.
        markers.remove(marker);
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0 || marker.getHandle() == 0) {
                    FMLog.le("removeMarker ERROR", "check layer is add");
                } else {
                    JniSurfaceLayer.removeMarker(handle, marker.getHandle());
                }
                map.updateMap();
            }
        });
    }

    /**
     * 增加多个多边形
     *
     * @param polygonMarkers 多边形标记集合
     */
    public void addMarker(final ArrayList<FMPolygonMarker> polygonMarkers) {
        // Each non-null item is checked for usable geometry. With a rect, it fails only when a
        // rect corner is null, the position list holds a null or fewer than 2 points, and there is
        // no circle center. Without a rect, it fails when the position list holds a null and there
        // is no circle center. Example: rect [a, null], one position and no center fails. The
        // first failing item ends the call before any item is added.
        ArrayList<FMPolygonMarker> added = new ArrayList<FMPolygonMarker>();
        for (FMPolygonMarker item : polygonMarkers) {
            if (item != null) {
                if (item.getRect() != null) {
                    if (item.getRect()[0] == null || item.getRect()[1] == null) {
                        if (item.getPositionList().contains(null) || item.getPositionList().size() < 2) {
                            if (item.getCircleCenter() == null) {
                                FMLog.le("FMPolygonLayer addMarker ERROR", "查看log，检查marker的参数是否包含null");
                                return;
                            }
                        }
                    }
                } else {
                    if (item.getPositionList().contains(null)) {
                        if (item.getCircleCenter() == null) {
                            FMLog.le("FMPolygonLayer addMarker ERROR", "查看log，检查marker的参数是否包含null");
                            return;
                        }
                    }
                }

                // Accepted items take this layer's group and map before they are appended.
                item.setGroupId(groupId);
                item.setFMMap(map);
                added.add(item);
            }
        }
        markers.addAll(added);
        // The native call receives the caller's original list; with a zero layer handle that list
        // is cleared and an error logged instead.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    polygonMarkers.clear();
                    FMLog.le("addMarker ERROR", "check layer is add");
                } else {
                    JniSurfaceLayer.addMarkers(handle, polygonMarkers);
                }
                map.updateMap();
            }
        });
    }
}
