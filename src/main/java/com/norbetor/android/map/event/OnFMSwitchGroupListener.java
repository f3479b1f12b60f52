/*
 * Two hooks around a floor switch, one called before and one after the group changes.
 */
package com.norbetor.android.map.event;

/**
 * 楼层切换回调
 */
public interface OnFMSwitchGroupListener {

	void beforeGroupChanged();

	void afterGroupChanged();
}
