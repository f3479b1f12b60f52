/*
 * Delivers an int result on success, or an error message String.
 */
package com.brarevex.ee.iview;

public interface VideoGbPermissionView {
	void onDataSuccess(int successMsg);
	void onDataError(String error);
}
