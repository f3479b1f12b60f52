/*
 * Delivers the ListBean items nested in JobPerformanceBean, or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.JobPerformanceBean;

import java.util.List;

public interface JobPerformanceView {
    void onGetSuccess(List<JobPerformanceBean.ObjectBean.ListBean> list);

    void onGetError(String message);
}
