/*
 * Callback pair that delivers project ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.ProjectManageBean;

import java.util.List;

public interface ProjectManageView {
    void onGetSuccess(List<ProjectManageBean.ObjectBean.ListBean> listBeans);
    void onGetError(String error);
}
