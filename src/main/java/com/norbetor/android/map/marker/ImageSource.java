/*
 * Image origins, each with the suffix string that getSuffix returns, for example "@assets" for
 * RESOURCE_PIC_ASSETS.
 */
package com.norbetor.android.map.marker;

/**
 * 图片来源：assets、res资源或sd卡；后缀附在图片路径后告知引擎来源
 */
enum ImageSource {
	RESOURCE_PIC_ASSETS("@assets"),
	RESOURCE_PIC_RES("@res"),
	RESOURCE_PIC_SDCARD("@sdcard");

	private final String suffix;

	ImageSource(String suffix) {
		this.suffix = suffix;
	}

	String getSuffix() {
		return suffix;
	}
}
