/*
 * Holds one long engine handle; the constructor and the field are package-private, so only this
 * package creates or reads it.
 */
package com.norbetor.android.map;

/**
 * 地图上的指南针，保存引擎中的句柄
 */
public class FMCompass {

	long mHandle;

	FMCompass(long handle) {
		this.mHandle = handle;
	}
}
