/*
 * Public code and message plus an object wrapping a single WbJobBean, returned by getJobHis or
 * null.
 */
package com.brarevex.ee.modle.bean;

public class OutsourceHistoryDetailBean {

    public int code;
    public String message;
    public OutsourceHistoryDetailBean.ObjectBean object;

    public static class ObjectBean {

        private WbJobBean jobHis;

        public WbJobBean getJobHis() {
            return jobHis;
        }
    }
}
