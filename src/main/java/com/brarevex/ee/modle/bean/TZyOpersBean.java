/*
 * Holds one operator's work kind, name, certificate number, application id and command flag.
 */
package com.brarevex.ee.modle.bean;

public class TZyOpersBean {

    public String workKind;
    public String name;
    public int applyId;
    public String certNum;
    public int isCommand;
}
