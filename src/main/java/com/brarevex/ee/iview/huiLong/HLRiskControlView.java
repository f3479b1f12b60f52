/*
 * Declares callbacks receiving HLRiskControlBean.ObjectBean entries on success or an error message
 * string.
 */
package com.brarevex.ee.iview.huiLong;

import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;

import java.util.List;

public interface HLRiskControlView {
    void onRiskSuccess(List<HLRiskControlBean.ObjectBean> data);
    void onRiskError(String data);
}
