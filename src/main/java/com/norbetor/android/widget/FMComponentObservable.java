/*
 * Broadcasts map component events to registered widgets: each notify method passes an event byte
 * and the map given at construction to every observer's action, in list order. Views join through
 * registerComponentObserver, which silently skips any view that does not implement FMObserver.
 */
package com.norbetor.android.widget;

import android.view.View;

import com.norbetor.android.map.FMMap;

class FMComponentObservable extends FMObservable<FMObserver>{
	
	/** 视图模式（2D/3D）切换事件 */
	public static final byte EVENT_TYPE_VIEW_MODE = 0;
	/** 楼层切换事件 */
	public static final byte EVENT_TYPE_SWITCH_FLOOR = 1;
	
	private FMMap mMap;
	
	public FMComponentObservable(FMMap map) {
		mMap = map;
	}

	@Override
	public void notifyObservers(byte eventType) {
		for (int i = 0; i < mObserverList.size(); i++) {
			mObserverList.get(i).action(eventType, mMap);
		}
	}

	/**
	 * 通知所有观察者楼层已改变
	 */
	public void notifyObserversSwitchFloor() {
		notifyObservers(EVENT_TYPE_SWITCH_FLOOR);
	}
	
	/**
	 * 通知所有观察者视图已改变（2D、3D）
	 */
	public void notifyObserversViewMode() {
		notifyObservers(EVENT_TYPE_VIEW_MODE);
	}
	
	/**
	 * 向观察者中注册加入FMComponent
	 * @param view 实现了FMObserver的控件
	 */
	public void registerComponentObserver(View view) {
		if (view instanceof FMObserver) {
			registerObserver((FMObserver)view);
		}
	}
}
