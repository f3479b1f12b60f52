/*
 * Wraps a single ThreeViolationDetailBean as object beside code and message.
 */
package com.brarevex.ee.modle.bean;

public class ThreeViolationBean {

    public int code;
    public String message;
    public ThreeViolationDetailBean object;
}
