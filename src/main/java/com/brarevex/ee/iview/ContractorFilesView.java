/*
 * Declares callbacks that receive ContractorFilesBean's nested ListBean entries on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ContractorFilesBean;

import java.util.List;

public interface ContractorFilesView {
    void onGetSuccess(List<ContractorFilesBean.ObjectBean.ListBean> list);
    void onGetError(String msg);
}
