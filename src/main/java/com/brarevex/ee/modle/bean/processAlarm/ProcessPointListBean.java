/*
 * Envelope wrapping a list of ProcessPointItemBean; getList hands back the stored reference, so
 * edits to it change this object, and null means absent.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import java.util.List;

public class ProcessPointListBean {

    public int code;
    public String message;
    public ProcessPointListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProcessPointItemBean> list;

        public List<ProcessPointItemBean> getList() {
            return list;
        }
    }
}
