/*
 * Delivers an LqRiskTaskInfoBean.ObjectBean or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;

public interface LongQiaoRiskTaskInfoView {
    void onDataSuccess(LqRiskTaskInfoBean.ObjectBean bean);

    void onDataError(String message);
}
