/*
 * Two callback pairs: loading the inspect ObjectBean list and receiving a submission's String
 * outcome, each with its own error.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProjectInspectBean;

import java.util.List;

public interface ProjectInspectView {
    void onGetSuccess(List<ProjectInspectBean.ObjectBean> result);

    void onGetError(String error);

    void onSubmitSuccess(String result);
    void onSubmitError(String error);
}
