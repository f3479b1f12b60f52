/*
 * Loading passes a JsaAnalysisDetailBean and submitting passes a message; onError is the only
 * failure callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.JsaAnalysisDetailBean;

public interface JsaAnalysisView {

    void onError(String message);

    void getJsaAnalysisInfo(JsaAnalysisDetailBean objectBean);

    void submitJsaAnalysisInfo(String msg);
}
