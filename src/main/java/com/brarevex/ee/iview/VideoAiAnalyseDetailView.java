/*
 * Pairs success and error callbacks for three outcomes: loading a
 * VideoAiAnalyseDetailBean.ObjectBean, and accept and report actions that return String messages.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.VideoAiAnalyseDetailBean;

public interface VideoAiAnalyseDetailView {
    void onDataSuccess(VideoAiAnalyseDetailBean.ObjectBean successMsg);

    void onDataError(String error);

    void onAcceptSuccess(String successMsg);

    void onAcceptError(String error);

    void onReportSuccess(String successMsg);

    void onReportError(String error);
}
