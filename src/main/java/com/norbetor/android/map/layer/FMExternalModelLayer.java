/*
 * Wraps the native external-model layer of one group and caches its FMExternalModel objects in a
 * Java list that is filled from native code on demand. The static factory asks JniModelLayer for
 * the layer handle and returns null when there is none. getAll loads the models once while the
 * list is empty and gives each one this layer's map; getCount and getMarker read that cache. Taps
 * and long presses on a node go to the layer's OnFMNodeListener, and removeAll only empties the
 * Java list.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;

/**
 * <p>FMExternalModelLayer 用于外部模型的管理</p>
 */
public final class FMExternalModelLayer extends FMLayer {

    /**
     * 外部模型集合
     */
    private ArrayList<FMExternalModel> externalModels = new ArrayList<FMExternalModel>();

    /**
     * 内部方法，由 FMLayerProxy 获取对象
     * 
     * @param map
     *            图层所在的地图对象
     * @param layerHandle
     *            当前的句柄
     * @param groupId
     *            图层id
     */
    protected FMExternalModelLayer(FMMap map, long layerHandle, int groupId) {
        super(map, layerHandle);
        this.groupId = groupId;     
    }

    /**
     * Handle-only form: map stays null and groupId keeps the base default of -1.
     */
    protected FMExternalModelLayer(long layerHandle) {
        super(null, layerHandle);
    }
    
	protected static FMExternalModelLayer getFMExternalModelLayer(
			FMMap map, int groupId) {
		long layerHandle = JniModelLayer.getFMExternalModelLayer(map.getViewHandle(), groupId);
		// A handle of 0 means native code has no model layer for this group, so no wrapper is
		// built.
		if(layerHandle == 0) {
			return null;
		}
		return new FMExternalModelLayer(map, layerHandle, groupId);
	}

    /**
     * 内部方法，添加外部模型到外部模型图层中
     * 
     * @param externalModel
     *            需要添加的外部模型
     */
    protected void add(FMExternalModel externalModel) {
         // contains uses equals, so adding the same model twice keeps a single entry and does not
         // set its map again.
         if (!externalModels.contains(externalModel)) {
             externalModel.setFMMap(this.map);
             externalModels.add(externalModel);
         }
    }

    /**
     * 获取当前图层所在集合对象中，所有外部模型的集合
     * 
     * @return 包含所有外部模型的集合
     */
    public ArrayList<FMExternalModel> getAll() {
        // The native load runs only while the cache is empty. After that, every call returns the
        // same list object, which also holds models added through add. If native code returns no
        // models, the load is tried again on each call.
        if (externalModels.isEmpty()) {
            ArrayList<FMExternalModel> array = JniModelLayer
                    .getFMExternalModels(this.handle, this.map.getDBHandle());
            for (final FMExternalModel externalModel : array) {
            	externalModel.setFMMap(this.map);
                externalModels.add(externalModel);
            }
        }
		externalModels.trimToSize();
        return externalModels;
    }

    /**
     * 获取当前图层中外部模型的总数。
     * 
     * @return 外部模型的总数
     */
    public int getCount() {
        // A zero handle counts as 0. A filled cache gives its size; otherwise native code is asked
        // for the count, and the cache stays empty.
        if (this.handle == 0) {
            return 0;
        }
        if (!externalModels.isEmpty()) {
            return externalModels.size();
        }
        return JniModelLayer.getExternalModelCount(this.handle);
    }

	/**
	 * 根据外部模型句柄获取实例，如果图层内存在该对象，则返回该对象;否则返回null
	 * 
	 * @param markerHandle
	 *            外部模型句柄
	 * @return FMExternalModel 外部模型对象
	 */
	public FMExternalModel getMarker(long markerHandle) {
		// The lookup goes through getAll, so the first call may load the models from native code.
		// The search is linear, comparing handles.
		for (FMExternalModel model : getAll()) {
			if (model.getHandle() == markerHandle) {
				return model;
			}
		}
		return null;
	}

    @Override
	public boolean onGesture(FMGesture gesture, Object node, MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY, float distanceX, float distanceY) {
		// The node is cast to FMNode and given this layer's map before the listener check, so it
		// gets the map even when no listener is set. Gestures other than a single tap or a long
		// press return false.
		FMNode marker = (FMNode) node;
		marker.setFMMap(map);
		if (listener == null) {
			return false;
		}
		 if(gesture == FMGesture.SINGLETAP) {
			 return listener.onClick(marker);
		 } else  if(gesture == FMGesture.LONGPRESS){
			 return listener.onLongPress(marker);
		 }
		return false;
	}

    @Override
    public void removeAll() {
        // Only the Java cache is cleared and native code is not called, so the next getAll reloads
        // the models from native code.
        this.externalModels.clear();
    }
}
