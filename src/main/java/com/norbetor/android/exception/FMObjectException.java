/*
 * Prefixes the message with the given class's simple name, so FMMap and "bad" give "FMMap: bad".
 */
package com.norbetor.android.exception;

/**
 * 地图对象异常
 */
public class FMObjectException extends Exception {

	public FMObjectException(Class<?> cls, String message) {
		super(cls.getSimpleName() + ": " + message);
	}
}
