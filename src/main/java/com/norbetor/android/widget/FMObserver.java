package com.norbetor.android.widget;

import com.norbetor.android.map.FMMap;

/**
 * 地图组件观察者，接收地图事件
 */
public interface FMObserver {

	/**
	 * @param type 事件类型，见 FMComponentObservable
	 * @param map  发出事件的地图
	 */
	void action(byte type, FMMap map);
}
