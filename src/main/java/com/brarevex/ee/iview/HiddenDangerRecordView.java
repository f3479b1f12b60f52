/*
 * A callback pair that delivers the nested ListBean entries of a HiddenDangerRecordBean, or an
 * error string.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HiddenDangerRecordBean;

import java.util.List;

public interface HiddenDangerRecordView {

    void onGetSuccess(List<HiddenDangerRecordBean.ObjectBean.ListBean> list);

    void onGetError(String error);

}
