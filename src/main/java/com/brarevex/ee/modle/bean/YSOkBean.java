/*
 * Flat set of public string fields for one acceptance record; even acceptUserId and state are
 * strings.
 */
package com.brarevex.ee.modle.bean;

public class YSOkBean {

    public String acceptPhoto;
    public String acceptSign;
    public String acceptTime;
    public String acceptUserId;
    public String acceptUserName;
    public String hiddenDangerId;
    public String state;
}
