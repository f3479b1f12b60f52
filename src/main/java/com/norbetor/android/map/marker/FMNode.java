/*
 * Abstract base for map annotation nodes. It holds the native handle and layer handle, a node-type
 * code set by each subclass, rank, visibility and selection flags, the owning FMMap and a user
 * Bundle. setSelected and setVisible send their state to the native engine through JniMarker and
 * then request a redraw. setSelected goes through the GL-thread batch queue, while setVisible
 * calls the native engine directly on the caller's thread. Both skip the native call when the
 * relevant handle is 0.
 */
package com.norbetor.android.map.marker;

import android.os.Bundle;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.utils.FMLog;

/**
 * 标注对象基类
 */
public abstract class FMNode {
    /**
     * 标注优先级
     */
    protected int rank;
    /**
     * 标注类型
     */
    protected long nodeType = 0L;
    /**
     * 标注handle
     */
    protected long handle = 0L;
    /**
     * 图层套接层handle
     */
    protected long layerHandle = 0L;
    /**
     * 标注是否显示 默认：true
     */
    protected boolean isVisible = true;
    /**
     * 标注是否选中 默认: false
     */
    protected boolean isSelected = false;

    /**
     * 关联的Fengmap地图实例
     */
    protected FMMap map;

    /**
     * 可自定义的标注数据
     */
    protected Bundle mBundle;

    /**
     * 构造函数
     */
    protected FMNode() {
    }

    /**
     * 获取标注对应的bundle数据
     *
     * @return 标注对应的bundle数据
     */
    public final Bundle getBundle() {
        return mBundle;
    }

    /**
     * 获取标注的事件类型
     */
    public final long getFMNodeType() {
        return nodeType;
    }

    /**
     * 获取标注handle
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * 获取图层套接层handle
     */
    public final long getLayerHandle() {
        return layerHandle;
    }

    /**
     * 设置要素在引擎中的句柄
     */
    protected void setHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 设置要素所在图层的句柄
     */
    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * 返回标注优先级
     *
     * @return 优先级
     */
    public final int getRank() {
        return rank;
    }

    /**
     * 标注是否选中
     *
     * @return 标注是否选中
     */
    public final boolean isSelected() {
        return isSelected;
    }

    /**
     * 标注是否可见
     *
     * @return 标注是否可见
     */
    public final boolean isVisible() {
        return isVisible;
    }

    /**
     * 设置标注对应的bundle数据 (默认返回：null)
     *
     * @param bundle 可自定义的标注数据
     */
    public final void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    /**
     * 设置关联的fengmap map对象
     *
     * @param map FMMap 对象
     */
    public final void setFMMap(FMMap map) {
        this.map = map;
    }

    /**
     * 设置标注优先级
     *
     * @param rank 标注优先级
     */
    public final void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * 设置标注选中状态，需在主题加载完成后调用
     *
     * @param selected 选中true, 取消选中false
     */
    public final void setSelected(final boolean selected) {
        // The call is rejected only when a map exists but its theme is not ready; with no map it
        // falls through to the next check and returns there.
        if (map != null && !map.themeIsLoadCompleted()) {
            FMLog.le("setSelected ERROR", "This method cannot be loaded until the Theme callback success");
            return;
        }
        // Without a native node or a map, the selection flag is left unchanged.
        if (handle == 0 || map == null) return;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The native engine takes an int flag: 1 for selected, 0 for not selected.
                JniMarker.setSelected(handle, selected ? 1 : 0);
                map.updateMap();
            }
        });
        // The Java flag is updated right away, before the queued native call runs.
        isSelected = selected;
    }

    /**
     * 设置节点可见
     *
     * @param visible 显示true, 隐藏false
     */
    public final void setVisible(boolean visible) {
        if (map == null) return;
        // A line marker can have several native handles, so each one is toggled; other nodes use
        // their single handle.
        if (this instanceof FMLineMarker) {
            long[] handles = ((FMLineMarker) this).getHandlesInGaodeMarker();
            for (int i = 0; i < handles.length; i++) {
                JniMarker.setVisible(handles[i], visible ? 1 : 0);
            }
        } else {
            // When the handle is 0, no native call is made, but isVisible is still updated and the
            // map still redraws.
            if (handle != 0) {
                JniMarker.setVisible(handle, visible ? 1 : 0);
            }
        }
        isVisible = visible;
        map.updateMap();
    }
}
