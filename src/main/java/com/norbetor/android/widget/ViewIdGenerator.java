package com.norbetor.android.widget;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成不与 aapt 资源 id 冲突的视图 id
 */
final class ViewIdGenerator {

	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	private ViewIdGenerator() {
	}

	static int generateViewId() {
		for (;;) {
			final int result = sNextGeneratedId.get();
			// aapt 生成的 id 高字节非 0，这里只用低 24 位
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF) {
				newValue = 1;
			}
			if (sNextGeneratedId.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}
}
