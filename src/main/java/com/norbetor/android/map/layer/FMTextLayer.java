/*
 * Keeps a Java-side list of text markers for one group and mirrors each addition and removal into
 * a native text layer through JniTextLayer, keyed by the inherited layer handle. The list changes
 * immediately. The native calls, each marker's clear() and map.updateMap() are queued through
 * map.batchExecuteInGLThread. A zero handle makes the queued add or remove log an error instead of
 * calling native code. Tap and long-press gestures are matched back to this layer's marker by
 * handle and passed to the listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 文本图层类，用于管理添加文本覆盖物。
 */
public class FMTextLayer extends FMLayer {
    /**
     * Insertion-ordered; positions here are the indices used by getMarker, removeMarker(int) and
     * the return value of addMarker.
     */
    private ArrayList<FMTextMarker> markers;

    protected FMTextLayer(FMMap map, int groupId) {
        super(map, 0);
        markers = new ArrayList<FMTextMarker>();
        this.groupId = groupId;
    }

    /**
     * 通过标记的handle查找标记对象
     *
     * @param handle 标记handle
     * @return 返回查询标记对象
     */
    private FMTextMarker findMarkerByHandle(long handle) {
        // Returns the first marker whose native handle matches, or null.
        for (FMTextMarker marker : markers) {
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
    public int addMarker(FMTextMarker marker) {
        // Routes through the batch add, then returns the marker's index by identity. The result is
        // -1 if the marker was null or validation rejected the batch.
        ArrayList<FMTextMarker> textMarkers = new ArrayList<FMTextMarker>();
        textMarkers.add(marker);
        addMarker(textMarkers);
        return indexOfMarker(marker);
    }

    /**
     * 获取文本标记对象集合
     *
     * @return 文本标记集合
     */
    public ArrayList<FMTextMarker> getAll() {
        // Returns the live list, not a copy.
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
     * @return 返回标记
     */
    public FMTextMarker getMarker(int index) {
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
        // marker may be null when the handle is not in this layer; only SINGLETAP and LONGPRESS
        // are forwarded, and anything else returns false.
        FMTextMarker marker = findMarkerByHandle(((FMTextMarker) object).getHandle());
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
        if (this.markers.isEmpty()) {
            return;
        }
        // A copy is taken before clearing, so the queued task can still call clear() on each
        // removed marker after the native removal. With a zero handle neither step runs, but the
        // map is still redrawn.
        final ArrayList<FMTextMarker> markersCopy = new ArrayList<FMTextMarker>(this.markers);
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle != 0) {
                    JniTextLayer.removeAllTextMarkers(handle);
                    for (int i = 0; i < markersCopy.size(); i++) {
                        markersCopy.get(i).clear();
                    }
                }
                map.updateMap();
            }
        });
    }

    /**
     * 移除索引值的标记
     *
     * @param index 标记索引
     * @return 移除的标记
     */
    public FMTextMarker removeMarker(int index) {
        // An index at or past the end returns null; otherwise the marker is removed through
        // removeMarker(FMTextMarker) and returned.
        if (index >= markers.size()) {
            return null;
        }
        FMTextMarker marker = markers.get(index);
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
    private int indexOfMarker(FMTextMarker marker) {
        // Reference comparison, so only the exact instance that was added matches.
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
    public void removeMarker(final FMTextMarker marker) {
        if (marker == null) {
            return;
        }
        // Removal from the list is immediate; the native removal and the marker's clear() happen
        // only when both handles are non-zero.
        markers.remove(marker);
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0 || marker.getHandle() == 0) {
                    FMLog.le("removeMarker ERROR", "check layer is add");
                } else {
                    JniTextLayer.removeTextMarker(handle, marker.getHandle());
                    marker.clear();
                }
                map.updateMap();
            }
        });
    }

    /**
     * 增加多个文本标记
     *
     * @param textMarkers 文本标记集合
     */
    public void addMarker(final ArrayList<FMTextMarker> textMarkers) {
        // A validation pass runs over all non-null items before any is added, so one bad item
        // leaves the layer unchanged. An item needs a position and either a non-empty multi-text
        // list or a non-empty text. Example: an empty multi-text list with text "" is rejected.
        for (FMTextMarker item : textMarkers) {
            if (item != null) {
                if (item.getPosition() == null) {
                    FMLog.le("add TextMarker ERROR", "marker position is NULL!");
                    return;
                }
                if ((item.getMultiText() == null || item.getMultiText().size() <= 0) && (item.getText() == null || item.getText().isEmpty())) {
                    FMLog.le("add TextMarker ERROR", "marker text is NULL or empty!");
                    return;
                }
            }
        }
        // The second pass sets group and map on each non-null item and appends it; null items are
        // skipped.
        for (FMTextMarker item : textMarkers) {
            if (item != null) {
                item.setGroupId(groupId);
                item.setFMMap(map);
                markers.add(item);
            }
        }
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // On success the caller's list is cleared after the native add; with a zero handle
                // it is left intact and only an error is logged.
                if (handle == 0) {
                    FMLog.le("addMarker ERROR", "check layer is add");
                } else {
                    JniTextLayer.addTextMarkers(handle, textMarkers);
                    textMarkers.clear();
                }
                map.updateMap();
            }
        });
    }
}
