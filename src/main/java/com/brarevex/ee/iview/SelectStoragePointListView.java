/*
 * Callback pair that delivers StoragePointInfoBean entries as a list, or an error message on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.StoragePointInfoBean;

import java.util.List;

public interface SelectStoragePointListView {
    void onGetStoragePointListSuccess(List<StoragePointInfoBean> data);
    void onGetStoragePointListError(String msg);
}
