/*
 * Delivers a List of StoragePointInfoBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.StoragePointInfoBean;

import java.util.List;

public interface StoragePointListView {
	void onGetListSuccess(List<StoragePointInfoBean> listBeans);

	void onGetListError(String error);
}
