/*
 * Marker interface for camera changes; it declares no methods to implement.
 */
package com.norbetor.android.map.event;

public interface OnFMCameraChangedListener {
}
