/*
 * Plain holder pairing a task content id with item and value strings.
 */
package com.brarevex.ee.modle.bean;

public class XjMonitorBean {
    /**
     * 任务内容
     */
    public int contentId;
    public String item;
    public String value;
}
