/*
 * The result ObjectBean and the feedback list each have their own success callback but share one
 * onGetError, which does not say which load failed.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.RunningResultBean;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;

import java.util.List;

public interface RunningResultView {
    void onGetSuccess(RunningResultBean.ObjectBean result);
   void onGetFeedbackSuccess(List<RunningResultFeedbackBean.ObjectBean> result);
    void onGetError(String error);
}
