/*
 * Wraps a code, a message and one DayControlTaskBean, which stays null if absent.
 */
package com.brarevex.ee.modle.bean;

public class DayControlDetailBean {

    public int code;
    public String message;
    public DayControlTaskBean object;
}
