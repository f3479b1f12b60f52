/*
 * Server reply whose object is a plain string rather than a nested bean.
 */
package com.brarevex.ee.modle.bean;

public class UserInfoRecord {

    public int code;
    public String message;
    public String object;

}
