/*
 * Reports the outcome of an update as either a success String or an error String.
 */
package com.brarevex.ee.iview;

public interface UpdateMeetingTempStateView {
	void updateSuccess(String successMsg);

	void updateError(String error);
}
