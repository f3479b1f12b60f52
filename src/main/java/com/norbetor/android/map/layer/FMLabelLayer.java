/*
 * Wraps the native label layer of one group and caches its FMLabel objects, which are loaded from
 * JniTextLayer on the first getAll. The factory returns null when native code reports handle 0.
 * Layers compare equal by handle, label gestures are never consumed, and setLabelFiled sends the
 * mode of the given field to JniLabelLayer for this handle.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMLableField;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLabel;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;

/**
 * FMLabelLayer 地图标注图层对象，用于对地图标注的操作<br />
 */
public final class FMLabelLayer extends FMLayer {

	/**
	 * 标注集合
	 */
	private ArrayList<FMLabel> labels = new ArrayList<FMLabel>();

	
	protected FMLabelLayer(long layerHandle) {
		// Handle-only form: map stays null and groupId stays -1, so labels loaded through getAll
		// get a null map.
		super(null, layerHandle);
	}
	
	protected static FMLabelLayer getFMLabelLayer(FMMap map, int groupId) {
		long layerHandle = JniTextLayer.getLabelLayer(map.getViewHandle(), groupId);
		if(layerHandle == 0) {
			return null;
		}
		return new FMLabelLayer(layerHandle, map, groupId);
	}

	/**
	 * 内部方法，由 FMLayerProxy 获取对象
	 * 
	 * @param map
	 *            图层所属的地图对象
	 * @param layerHandle
	 *            图层句柄
	 * @param groupId
	 *            组id
	 */
	protected FMLabelLayer(long layerHandle, FMMap map, int groupId) {
		super(map, layerHandle);
		this.groupId = groupId;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof FMLabelLayer) {
			// Only the native handles are compared.
			return this.handle == ((FMLabelLayer) o).getLayerHandle();
		}
		return false;
	}

	/**
	 * 获取当前标注图层上所有标注的集合
	 * 
	 * @return labels 标注的集合
	 */
	public ArrayList<FMLabel> getAll() {
		// The cache is filled only while it is empty. The native list is cleared after its labels
		// are copied, and callers get the cached list object.
		if (this.labels.isEmpty()) {
			ArrayList<FMLabel> array = JniTextLayer.getAllLabel(this.handle);
			// Each entry is treated as an FMNode to set the map, then cast back to FMLabel for the
			// cache.
			for (final FMNode label : array) {
				label.setFMMap(map);
				this.labels.add((FMLabel) label);
			}
			array.clear();
		}
		return this.labels;
	}

	@Override
	public boolean onGesture(FMGesture gesture, Object obj, MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY, float distanceX, float distanceY) {
		// Always false, so gestures on labels are not consumed and the listener is never called.
		return false;
	}

	/**
	 * 单独设置一个标注图层的标注字段<br />
	 * 
	 * @param lablefield
	 *            标注字段，可以进行设置的字段
	 */
	protected void setLabelFiled(FMLableField lablefield) {
		// Only the field's mode is sent, for this layer's handle.
		JniLabelLayer.setLabelFiled(this.handle, lablefield.getMode());
	}
}
