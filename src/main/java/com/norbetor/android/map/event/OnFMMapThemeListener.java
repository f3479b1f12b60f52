/*
 * Reports the outcome of loading a theme from its path, with an error code on failure.
 */
package com.norbetor.android.map.event;

/**
 * 主题加载回调
 */
public interface OnFMMapThemeListener {

	void onSuccess(String path);

	void onFailure(String path, int errorCode);
}
