/*
 * Plain holder of six public String fields, with no methods or checks.
 */
package com.brarevex.ee.modle.bean;

/**
 * 分析
 */
public class JobTicketAnalysis2Bean {
    public String position;
    public String time;
    public String userName;
    public String oxygen;
    public String gas;
    public String media;
}
