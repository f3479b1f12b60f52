/*
 * Declares two callbacks: one receives error text, the other a list of rows.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public interface EmergencyAlarmRecordView{
    void onDataListError(String errorContent);

    void onDataListSuccess(List<EmergencyAlarmBean.ObjectBean.ListBean> datas) ;
}
