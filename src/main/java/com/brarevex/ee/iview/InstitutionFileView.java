/*
 * Delivers the ListBean items nested in InstitutionFilesBean, or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.InstitutionFilesBean;

import java.util.List;

public interface InstitutionFileView {
    void onGetSuccess(List<InstitutionFilesBean.ObjectBean.ListBean> list);

    void onGetError(String message);
}
