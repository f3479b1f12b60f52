/*
 * Declares callbacks receiving HLHiddenDangerBean.ObjectBean entries on success or an error
 * message string.
 */
package com.brarevex.ee.iview.huiLong;

import com.brarevex.ee.modle.bean.huiLong.HLHiddenDangerBean;

import java.util.List;

public interface HLHiddenDangerView {
    void onHiddenSuccess(List<HLHiddenDangerBean.ObjectBean> data);
    void onHiddenError(String data);
}
