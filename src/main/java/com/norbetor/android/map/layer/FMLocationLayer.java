/*
 * Keeps the Java-side list of location markers for one native location layer and routes taps on
 * them to the layer listener. Adds and removes update markers on the caller's thread, then queue
 * native calls through map.batchExecuteInGLThread, each ending with map.updateMap. onGesture maps
 * the tapped target back to the registered instance by its native handle before calling the
 * listener. Native work is skipped while handle is 0.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

public final class FMLocationLayer extends FMLayer {

    protected int layerId = 1;

    private ArrayList<FMLocationMarker> markers = new ArrayList<FMLocationMarker>();

    protected FMLocationLayer(long layerHandle) {
        super(null, layerHandle);
    }

    /**
     * 创建定位图层, 默认layer ID 为1 .
     *
     *
     * @return {@link FMLocationLayer} object
     */
    protected static FMLocationLayer getFMLocationLayer(FMMap map) {
        // Starts with handle 0, so no native work happens until setLayerHandle supplies a handle.
        return new FMLocationLayer(0, map, 1);
    }

    protected FMLocationLayer(long layerHandle, FMMap map, int id) {
        super(map, layerHandle);
        layerId = id;
    }

    /**
     * 添加定位标注物
     * <pre>
     *     可以通过移除图层{@link #removeMarker(FMLocationMarker)}删除添加的对象
     * </pre>
     *
     * @param marker {@link FMLocationMarker}
     */
    public int addMarker(FMLocationMarker marker) {
        ArrayList<FMLocationMarker> markerList = new ArrayList<FMLocationMarker>();
        markerList.add(marker);
        addMarker(markerList);
        // The index is found by identity in markers right after registration. It is -1 when the
        // batch was rejected for a null position or the marker was null.
        return indexOfMarker(marker);
    }

    /**
     * 是否相等
     *
     * @param o {@link FMLocationLayer} object
     * @return true or false
     */
    @Override
    public boolean equals(Object o) {
        // Layers are equal when their native handles match, so two layers both still at handle 0
        // compare equal.
        return (o instanceof FMLocationLayer)
                && handle == ((FMLocationLayer) o).getLayerHandle();
    }

    /**
     * 获取添加标注物的所有列表
     *
     * @return {@link FMLocationMarker} 数组对象
     */
    public ArrayList<FMLocationMarker> getAll() {
        return markers;
    }


    /**
     * 获取定位图层所有定位标注物个数
     *
     * @return {@link int}
     */
    public int getCount() {
        // Reports 0 while the handle is 0, even when markers are already registered.
        if (handle == 0) {
            return 0;
        }
        return markers.size();
    }

    /**
     * 获取定位图层 ID
     *
     * @return {@link int}
     */
    protected int getLayerId() {
        return this.layerId;
    }

    /**
     * 获取一个定位标注物对象
     *
     * @param position 对应的位子
     * @return {@link FMLocationMarker}
     */
    public FMLocationMarker getMarker(int position) {
        if (position >= markers.size()) {
            return null;
        }
        return markers.get(position);
    }


    /**
     * 所有标注点 手势处理
     */
    @Override
    public boolean onGesture(FMGesture mapGestrue, Object target,
                          MotionEvent event1, MotionEvent event2, float velocityX,
                          float velocityY, float distanceX, float distanceY) {

        if (listener == null) {
            return false;
        }
        // target must be an FMLocationMarker. Its handle selects the registered instance, and the
        // listener receives null when no registered marker has that handle.
        FMLocationMarker marker = findMarker(((FMLocationMarker)target).getHandle());
        if (mapGestrue == FMGesture.SINGLETAP) {
            return listener.onClick(marker);
        } else if (mapGestrue == FMGesture.LONGPRESS) {
            return listener.onLongPress(marker);
        }
        return false;
    }

    private FMLocationMarker findMarker(long handle){
        // Linear search by native handle; the first match wins.
        for (FMLocationMarker fmLocationMarker : markers) {
            if(fmLocationMarker.getHandle() == handle){
               return fmLocationMarker;
            }
        }
        return null;
    }

    /**
     * 移除所有标注物对象，需要提前将标注物{@link ArrayList<FMLocationMarker>}保存
     */
    @Override
    public void removeAll() {
        if (markers.isEmpty()) {
            return;
        }
        // Copying before clearing lets getCount and getAll see an empty layer at once, while the
        // runnable still clears each old marker after the native removeAll.
        final ArrayList<FMLocationMarker> copy = new ArrayList<>(markers);
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle != 0) {
                    JniLocationLayer.removeAll(handle);
                    for (int i = 0; i < copy.size(); i++) {
                        copy.get(i).clear();
                    }
                }
                map.updateMap();
            }
        });
    }

    /**
     * 移除标注物对象，需要提前将标注物{@link ArrayList<FMLocationMarker>}保存
     *
     * @param marker 添加到图层{@link FMLocationLayer}中的标注物对象{@link FMLocationMarker}
     */
    public void removeMarker(final FMLocationMarker marker) {

        if (marker == null) {
            return;
        }
        // The result of the list removal is not checked, so native removal is queued even for a
        // marker this layer never held.
        markers.remove(marker);

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // Native removal is skipped when either the layer handle or the marker handle
                // is 0.
                if (handle == 0 || marker.getHandle() == 0) {
                    FMLog.le("removeMarker ERROR", "check layer is add");
                } else {
                    JniLocationLayer.removeMarker(FMLocationLayer.this.handle, marker.getHandle());
                    marker.clear();
                }
                map.updateMap();
            }
        });

    }

    /**
     * 设置图层句柄
     *
     * @param handle 图层 {@link long}
     */
    protected void setLayerHandle(long handle) {
        this.handle = handle;
    }


    /**
     * 批量添加定位标注物
     * <pre>
     * <li>因为批量添加的原因，可以不需要写在GL线程中 <br/>
     * </pre>
     *
     * @param markers ArrayList<FMLocationMarker> 所有的定位标注物
     */
    public void addMarker(final ArrayList<FMLocationMarker> markers) {

        for (FMLocationMarker marker : markers) {
            // Null entries are skipped. A null position rejects the whole batch before any marker
            // is registered.
            if(marker != null && marker.getPosition() == null){
                FMLog.le("add Location Marker ERROR", "marker position is NULL!");
                return;
            }
        }
        // Registration runs only after every marker has passed the position check.
        for (FMLocationMarker marker : markers) {
            if (marker == null) {
                continue;
            }
            //标注物信息由FMLocationLayer管理
            marker.setFMMap(map);
            this.markers.add(marker);
        }

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // Inside the runnable, markers is the batch parameter, which shadows the field.
                // With a zero handle the caller's batch list is emptied while the field keeps the
                // registered markers. Otherwise the whole batch, null entries included, goes to
                // addLoactionMarkers with layerId.
                if (handle == 0) {
                    markers.clear();
                    FMLog.le("addMarker ERROR", "check layer is add");
                } else {
                    JniLocationLayer.addLoactionMarkers(handle, layerId, markers);
                }
                map.updateMap();
            }
        });
    }

    /**
     * Compares by reference, so an equal but distinct marker is not found.
     */
    private int indexOfMarker(FMLocationMarker marker){
        for (int i = 0; i < markers.size(); i++) {
            if(marker == markers.get(i)){
                return i;
            }
        }
        return -1;
    }
}
