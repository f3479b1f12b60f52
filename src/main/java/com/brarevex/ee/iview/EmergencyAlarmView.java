/*
 * Declares a post pair carrying message strings and a list pair that receives EmergencyAlarmBean's
 * nested ListBean entries.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.EmergencyAlarmBean;

import java.util.List;

public interface EmergencyAlarmView {
    void onPostSuccess(String msg);
    void onPostError(String msg);
    void onDataListSuccess(List<EmergencyAlarmBean.ObjectBean.ListBean> list);
    void onDataListError(String msg);
}
