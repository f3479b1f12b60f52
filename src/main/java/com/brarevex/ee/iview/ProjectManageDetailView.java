/*
 * Two callback pairs: loading the project detail ObjectBean and an over request that reports a
 * String result.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProjectManageDetailBean;

public interface ProjectManageDetailView {
    void onGetSuccess(ProjectManageDetailBean.ObjectBean result);
    void onGetError(String error);

    void onOverSuccess(String result);
    void onOverError(String error);
}
