/*
 * Wraps the native facility layer of one group and caches its FMFacility objects in a Java list.
 * getFMFacilityLayer resolves the handle through JniFacilityLayer and returns null for 0. getAll
 * fills the cache from native data on first use, and getCount uses the cache before asking native
 * code. Two layers are equal when their handles match, and taps and long presses on a facility
 * node go to the layer's listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMFacility;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;

/**
 * FMMap提供的设施图层对象，<br />
 * 用于处理对设施点的地图操作<br />
 */
public final class FMFacilityLayer extends FMLayer {

    /**
     * 设施对象集合
     */
    private ArrayList<FMFacility> facilities = new ArrayList<FMFacility>();
    
    protected FMFacilityLayer(long layerHandle) {
    	super(null, layerHandle);
    	facilities.clear();
	}
    
    protected static FMFacilityLayer getFMFacilityLayer(FMMap map, final int groupId) {
		long layerHandle = JniFacilityLayer.getFacilityLayer(map.getViewHandle(), groupId);
		if(layerHandle == 0) {
			return null;
		}
		return new FMFacilityLayer(layerHandle, map, groupId);
    }
    
	protected FMFacilityLayer(long layerHandle, FMMap map, int groupId) {
		super(map, layerHandle);
		this.groupId = groupId;
	}

    /**
     * 添加设施
     * @param facility  设施
     */
    protected void add(FMFacility facility) {
        // Duplicates are detected with equals, so a facility that is already cached is neither
        // added again nor given the map again.
        if (!this.facilities.contains(facility)) {
        	facility.setFMMap(this.map);
            this.facilities.add(facility);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the native handle alone, so two wrappers built for the same native
        // layer compare equal.
        if (o instanceof FMFacilityLayer) {
            return this.handle == ((FMFacilityLayer) o).getLayerHandle();
        }
        return false;
    }

    /**
     * 获取设施图层上所有设施的集合
     * 
     * @return facilities 设施集合
     */
    public ArrayList<FMFacility> getAll() {
        // The load runs only while the cache is empty. Native code takes the DB handle first and
        // the layer handle second, which is the reverse of the order in the model layer's call.
        if (this.facilities.isEmpty()) {
            ArrayList<FMFacility> array = JniFacilityLayer
                    .getFacilityMarkers(this.map.getDBHandle(),
                            this.handle);
            for (final FMFacility facility : array) {
            	facility.setFMMap(this.map);
                this.facilities.add(facility);
            }
        }
        return this.facilities;
    }

    /**
     * 获取设施图层上所有设施的数量
     * 
     * @return 设施图层上所有设施的数量
     */
    public int getCount() {
        // A zero handle gives 0. Otherwise the cache size is used when the cache is filled, and
        // the native count is used when it is not.
        if (this.handle == 0) {
            return 0;
        }
        if (!this.facilities.isEmpty()) {
            return this.facilities.size();
        }
        return JniFacilityLayer.getCount(this.handle);
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object obj, MotionEvent event1,
            MotionEvent event2, float velocityX, float velocityY,
            float distanceX, float distanceY) {
    	// The listener is checked first, so with no listener set the node is not given the map.
    	if (listener == null) {
    		return false;
    	}
        FMNode node = (FMNode) obj;	
		node.setFMMap(map);
		if(gesture == FMGesture.SINGLETAP) {
			return listener.onClick(node);
		}else if(gesture == FMGesture.LONGPRESS) {
			return listener.onLongPress(node);
		}
        return false;
    }
}
