package com.norbetor.android.map.layer;

import android.os.Bundle;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGestureHandler;
import com.norbetor.android.map.event.OnFMNodeListener;

/**
 * 定义图层接口。
 *
 */
public abstract class FMLayer implements FMGestureHandler {

	protected final FMMap map;

	// record layer point to layer handle
	protected volatile long handle = 0;

	// the layer group id
	protected int groupId = -1;

	// 是否可见
	protected boolean isVisible = true;

	protected OnFMNodeListener listener = null;
	
	protected Bundle mBundle;

	/**
	 * @param map
	 *            所属地图对象
	 * @param layerHandle
	 *            图层句柄
	 */
	protected FMLayer(FMMap map, long layerHandle) {
		this.map = map;
		// The handle is volatile because GL-thread tasks read it, while setLayerHandle may write
		// it from another thread.
		this.handle = layerHandle;
	}

	/**
	 * @return bundle 一个临时存放数据的容器
	 */
	public final Bundle getBundle() {
		return mBundle;
	}

	/**
	 * 获取当前图层所在的group id
	 * 
	 * @return 返回组 ID。
	 */
	public final int getLayerGroupId() {
		return this.groupId;
	}

	/**
	 * 获取图层句柄。
	 * 
	 * @return 图层句柄
	 */
	public final long getLayerHandle() {
		return handle;
	}

	/**
	 * 获取图层事件回调监听
	 */
	public final OnFMNodeListener getOnFMNodeListener() {
		return listener;
	}

	/**
	 * 获取当前图层对象是否可见
	 *
	 * @return true, 可见；false，不可见
	 */
	public final boolean isVisible() {
		if(handle != 0) {
			// The native flag is ANDed with the cached flag. The result is not written back
			// to the cache, so a pending setVisible task is not overridden.
			return JniLayer.getVisible(handle) == 1 && isVisible;
		}
		return isVisible;
	}

	/**
	 * 移出图层所有标注
	 */
	public void removeAll() {
	}

	/**
	 * 设置当前临时存放数据的临时容器
	 * @param bundle
	 */
	public final void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	/**
	 * 设置节点点击事件的监听
	 * @param listener OnFMNodeListener 监听
	 */
	public final void setOnFMNodeListener(OnFMNodeListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置图层对象是否可见
	 * 
	 * @param visible
	 *            true，可见；false，不可见
	 */
	public final void setVisible(final boolean visible) {
		// The native change is deferred to the GL thread, but the cached flag updates at once.
		// With a handle of 0, only the cache changes.
		if (handle != 0) {
			map.batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					JniLayer.setVisible(handle, visible ?  1 : 0);
					map.updateMap();
				}
			});
		}
		isVisible = visible;
	}

}
