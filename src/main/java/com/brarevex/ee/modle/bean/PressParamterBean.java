/*
 * Public-field holder for reminder details. enterpriseId and organId are Strings, while
 * remindPersonId and reminderId are ints.
 */
package com.brarevex.ee.modle.bean;

public class PressParamterBean {
    public String enterpriseId;
    public String organId;
    public String remindContent;
    public String remindPerson;
    public int remindPersonId;
    public String remindTime;
    public String remindType;
    public String reminder;
    public int reminderId;

}
