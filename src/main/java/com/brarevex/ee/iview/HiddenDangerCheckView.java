/*
 * A callback pair that delivers the nested ListBean entries of a HiddenDangerCheckBean, or an
 * error message on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;

import java.util.List;

public interface HiddenDangerCheckView {
    void onGetCheckSuccess(List<HiddenDangerCheckBean.ObjectBean.ListBean> list);
    void onGetCheckError(String msg);
}
