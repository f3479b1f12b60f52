/*
 * Callbacks for two separate outcomes, loading a check detail object and signing, each with its
 * own error callback carrying a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;

public interface HiddenDangerCheckDetailView {
    void onSuccess(HiddenDangerCheckDetailBean.ObjectBean bean);
    void onError(String msg);
    void onSignSuccess(String msg);
    void onSignError(String msg);
}
