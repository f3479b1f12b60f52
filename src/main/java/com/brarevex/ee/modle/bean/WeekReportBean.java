/*
 * Response wrapper carrying a ReportDetailBean; only message has a getter, while code and object
 * are read as public fields.
 */
package com.brarevex.ee.modle.bean;

public class WeekReportBean {

    public int code;
    public String message;
    public ReportDetailBean object;

    public String getMessage() {
        return message;
    }
}
