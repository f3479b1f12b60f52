/*
 * Delivers one whole StoragePointInfoBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.StoragePointInfoBean;

public interface StoragePointDetailView {
	void onGetDataSuccess(StoragePointInfoBean bean);

	void onGetDataError(String error);
}
