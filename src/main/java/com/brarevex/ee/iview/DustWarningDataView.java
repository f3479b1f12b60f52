/*
 * Declares callbacks that pass a list of DustWarningDataBaseBean on success, or a message string
 * on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DustWarningDataBaseBean;

import java.util.List;

public interface DustWarningDataView {
    void onGetSuccess(List<DustWarningDataBaseBean> list);
    void onGetError(String msg);
}
