/*
 * Holds a reply whose object is a single int rather than a nested record.
 */
package com.brarevex.ee.modle.bean;

public class GovernmentInspectRedBean {

    public int code;
    public String message;
    public int object;
}
