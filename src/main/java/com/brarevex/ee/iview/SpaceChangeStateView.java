/*
 * Reports the outcome of a change as either a success String or an error String.
 */
package com.brarevex.ee.iview;

public interface SpaceChangeStateView {
	void onChangeSuccess(String successMsg);

	void onChangeError(String errorMsg);
}
