/*
 * Two callback pairs: loading the meeting detail ObjectBean and submitting it, each pair with its
 * own error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;

public interface MonthMeetingDetailView {
    void onDetailSuccess(MonthMeetingDetailBean.ObjectBean result);

    void onDetailError(String error);

    void onSubmitSuccess(String result);

    void onSubmitError(String error);
}
