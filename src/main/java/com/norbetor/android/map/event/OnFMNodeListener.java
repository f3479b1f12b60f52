package com.norbetor.android.map.event;

/**
 * 地图要素点击、长按回调
 */
public interface OnFMNodeListener {

	/**
	 * @return 返回true时事件不再向下传递
	 */
	boolean onClick(com.norbetor.android.map.marker.FMNode node);

	/**
	 * @return 返回true时事件不再向下传递
	 */
	boolean onLongPress(com.norbetor.android.map.marker.FMNode node);
}
