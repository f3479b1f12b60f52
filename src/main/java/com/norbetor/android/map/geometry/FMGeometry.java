/*
 * Base for geometry values that can carry a Bundle; clone is shallow, so a clone shares the same
 * Bundle with its source.
 */
package com.norbetor.android.map.geometry;

import android.os.Bundle;

/**
 * 几何对象基类，可携带附加数据
 */
public class FMGeometry implements Cloneable {

	protected Bundle mBundle;

	public Bundle getBundle() {
		return mBundle;
	}

	public void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	@Override
	protected FMGeometry clone() throws CloneNotSupportedException {
		return (FMGeometry) super.clone();
	}
}
