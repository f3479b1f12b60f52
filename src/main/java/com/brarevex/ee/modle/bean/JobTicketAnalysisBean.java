/*
 * Plain holder of four public String fields, with nothing validating them.
 */
package com.brarevex.ee.modle.bean;

/**
 * 分析
 */
public class JobTicketAnalysisBean {
    public String address;
    public String time;
    public String user;
    public String data;
}
