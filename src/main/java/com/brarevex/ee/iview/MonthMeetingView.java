/*
 * Callback pair that delivers meeting ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MonthMeetingBean;

import java.util.List;

public interface MonthMeetingView {
    void onSuccess(List<MonthMeetingBean.ObjectBean.ListBean> result);

    void onError(String error);
}
