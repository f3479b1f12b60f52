/*
 * Keeps the image markers of one group. Each add or remove changes the Java list at once and is
 * applied to the native layer later through map.batchExecuteInGLThread. The layer starts with
 * handle 0 and gets its native handle through setLayerHandle. Queued tasks read the handle when
 * they run, so markers added while it is still 0 stay in the list but are never sent to native
 * code. Count, lookup and contains use only the Java list, and a gesture on a marker is mapped
 * back to the stored instance by handle before the listener is called.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * FMImageLayer 图像标注图层对象，用于对地图上图像标注的操作<br />
 */
public final class FMImageLayer extends FMLayer {

	/**
	 * 图像标注集合
	 */
	private ArrayList<FMImageMarker> markers = new ArrayList<FMImageMarker>();

	/**
	 * 内部方法，由 FMLayerProxy 获取对象
	 * 
	 * @param map
	 *            图层所在的地图
	 * @param gropuid
	 *            图层所在的组id
	 */
	protected FMImageLayer(FMMap map, int gropuid) {
		// A handle of 0 means the layer is not yet on the map.
		super(map, 0);
		this.groupId = gropuid;
	}

	/**
	 * 内部方法，设置图层句柄，句柄不为0表示图层已被添加到地图中<br />
	 * @param handle 图层句柄
	 */
	protected void setLayerHandle(long handle) {
		// handle is volatile in FMLayer, so a value set here is seen by tasks that run on the GL
		// thread.
		this.handle = handle;
	}

	/**
	 * 根据句柄查找图像标注实例
	 * 
	 * @param handle
	 *            图像标注的句柄
	 * @return 如果存在，则返回传入句柄对应的标注实例
	 */
	private FMImageMarker findMarkerByHandle(long handle) {
		for (final FMImageMarker marker : this.markers) {
			if (marker.getHandle() == handle) {
				return marker;
			}
		}
		return null;
	}

	/**
	 * 向标注图层添加标注对象，单个标注
	 * 
	 * @param marker
	 *            图像标注对象
	 */
	public void addMarker(final FMImageMarker marker) {
		FMLog.li("FMImageLayer--addmarker-0");
		if(marker != null) {
			// A marker with no position is logged and dropped before it reaches the list or the GL
			// queue.
			if (marker.getPosition() == null) {
				FMLog.le("add ImageMarker ERROR", "marker getPosition() is NULL!");
				return;
			}
			marker.setGroupId(groupId);
			marker.setFMMap(this.map);
		}

		this.markers.add(marker);
		// The native add runs later on the GL thread, so the handle is checked inside the task,
		// where a handle set in the meantime is seen. The marker is wrapped in a one-element list
		// because the native call takes a list.
		this.map.batchExecuteInGLThread(new Runnable() {
			public void run() {
				if(marker == null) {
					return;
				}
				if(handle == 0) {
					FMLog.le("addImageMarker ERROR", "check layer is add");
				} else {

					FMLog.li("FMImageLayer-addmarker-"+marker.hashCode()+"-0");
					ArrayList<FMImageMarker> markers = new ArrayList<FMImageMarker>();
					markers.add(marker);
					JniImageMarkerLayer.addImageMarkersWithImages(handle, markers);
					FMLog.li("FMImageLayer-addmarker-"+marker.hashCode()+"-1");
				}
				// The map is redrawn even when the native add was skipped.
				map.updateMap();
			}
		});

		FMLog.li("FMImageLayer--addmarker-1");
	}

	/**
	 * 批量向图像标注图层中添加图像标注
	 *
	 * @param markerList
	 *            构造的图像标注集合对象
	 */
	public void addMarker(ArrayList<FMImageMarker> markerList) {
		// A marker without a position rejects the whole list before any marker is added to the
		// Java list or queued for the native add.
		for (final FMImageMarker marker : markerList) {
			if (marker != null && marker.getPosition() == null) {
				FMLog.le("addMarker ERROR", "marker position is NULL!");
				return;
			}
		}
		// Each marker gets the group id and the map before it joins the Java list; null entries
		// are not added to the list.
		for (final FMImageMarker marker : markerList) {
			if(marker != null) {
				marker.setGroupId(groupId);
				marker.setFMMap(this.map);
				this.markers.add(marker);
			}
		}

		this.map.batchExecuteInGLThread(new Runnable() {
			public void run() {
				if(handle == 0) {
					// With handle 0 the task returns without a redraw, unlike the single-marker
					// path.
					return;
				}
				// markerList itself is passed to native code, so changes the caller makes to that
				// list before the task runs affect what is added.
				JniImageMarkerLayer.addImageMarkersWithImages(handle, markerList);
				map.updateMap();
			}
		});
	}

	/**
	 * 判断图像标注是否已在当前图层中<br />
	 * 
	 * @return boolean 如果包含该标注，则返回true；否则返回false
	 */
	public boolean contains(FMImageMarker marker) {
		return this.markers.contains(marker);
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares handles only, so two layers that have not been added, both with handle
		// 0, compare equal.
		if (o instanceof FMImageLayer) {
			return this.handle == ((FMImageLayer) o).getLayerHandle();
		}
		return false;
	}

	/**
	 * 获取图像标注图层上当前所有的图像标注对象
	 * 
	 * @return markers 返回标注集合
	 */
	public ArrayList<FMImageMarker> getAll() {
		// The live list is returned, so changes made to it by callers skip the GL queue and native
		// code.
		return this.markers;
	}

	/**
	 * 获取该图像标注图层上标注数量
	 * 
	 * @return 当前的图像标注的总数
	 */
	public int getCount() {
		return this.markers.size();
	}

	/**
	 * 获取当前图像标注图层中指定下标的图像标注对象实例
	 * 
	 * @param index
	 *            指定的标注对象下标
	 * @return 根据传入的下标，返回对应的标注实例
	 */
	public FMImageMarker getMarker(int index) {
		// An index at or past the size returns null instead of throwing.
		if (index >= this.markers.size()) {
			return null;
		}
		return this.markers.get(index);
	}

	@Override
	public boolean onGesture(FMGesture gesture, Object obj,
			MotionEvent event1, MotionEvent event2, float velocityX,
			float velocityY, float distanceX, float distanceY) {
		if (listener == null) {
			return false;
		}
		// The handle of the marker passed in picks the instance stored in this layer. The result
		// is null when no stored marker has that handle.
		FMImageMarker marker = findMarkerByHandle(((FMImageMarker) obj)
				.getHandle());
		if(gesture == FMGesture.SINGLETAP) {
			return listener.onClick(marker);
		}else if(gesture == FMGesture.LONGPRESS) {
			return listener.onLongPress(marker);
		}
		return false;
	}

	@Override
	public void removeAll() {
		// The Java list is cleared at once. The native removal follows on the GL thread, and when
		// the handle is 0 it is only logged.
		this.markers.clear();

		this.map.batchExecuteInGLThread(new Runnable() {
			public void run() {
				if(handle == 0) {
					FMLog.le("removeAll ERROR", "check layer is add");
				} else {
					FMLog.li("FMImageLayer-removeAll-0");
					JniImageMarkerLayer.removeAll(handle);
					FMLog.li("FMImageLayer-removeAll-1");
				}
				map.updateMap();
			}
		});
	}

	/**
	 * 移除标注，根据标注下标来移除
	 * 
	 * @param index
	 *            移除标注的下标
	 * @return 被移除的图像标注
	 */
	public FMImageMarker removeMarker(int index) {
		// An index at or past the size returns null and removes nothing.
		if (index >= this.markers.size()) {
			return null;
		}
		FMImageMarker mark = this.markers.get(index);
		removeMarker(mark);
		return mark;
	}

	/**
	 * 移除标注，根据标注的对象实例进行移除<br />
	 * 
	 * @param marker 图像标注对象
	 */
	public void removeMarker(final FMImageMarker marker) {
		if (marker == null) {
			return;
		}
		// The marker leaves the Java list even if the native step is skipped later; marker.clear
		// runs only after a native removal.
		this.markers.remove(marker);

		this.map.batchExecuteInGLThread(new Runnable() {
			public void run() {
				// A marker whose handle is still 0 was never added to native code, so only the
				// redraw runs.
				if(handle == 0 || marker.getHandle() == 0) {
					FMLog.le("removeMarker ERROR", "check layer is add");
				}else {
					JniImageMarkerLayer.removeImageMarker(handle, marker.getHandle());
					marker.clear();
				}
				map.updateMap();
			}
		});
	}
}
