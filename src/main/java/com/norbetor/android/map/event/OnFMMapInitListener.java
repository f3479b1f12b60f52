/*
 * Reports whether map init succeeded or failed, with an error code on failure, and asks onUpgrade
 * whether newer data should be downloaded.
 */
package com.norbetor.android.map.event;

/**
 * 地图初始化回调
 */
public interface OnFMMapInitListener {

	void onMapInitSuccess(String path);

	void onMapInitFailure(String path, int errorCode);

	/**
	 * @return 返回true时自动下载新版本地图数据
	 */
	boolean onUpgrade(com.norbetor.android.map.FMMapUpgradeInfo upgradeInfo);
}
