/*
 * Envelope whose object wraps a list of ProcessPointAlarmItemBean; getList returns the stored list
 * itself, not a copy, and returns null when the list is absent.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import java.util.List;

public class ProcessPointAlarmListBean {

    public int code;
    public String message;
    public ProcessPointAlarmListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProcessPointAlarmItemBean> list;

        public List<ProcessPointAlarmItemBean> getList() {
            return list;
        }
    }
}
