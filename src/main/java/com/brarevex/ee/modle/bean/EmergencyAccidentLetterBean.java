/*
 * Groups one letter entry's fields as public ints and strings with no accessors or checks; strings
 * stay null until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentLetterBean {

    public int aid;
    public int id;
    public int isLook;
    public String latitude;
    public String letterMessage;
    public int letterUserId;
    public String letterUserName;
    public String letterVideo;
    public String longitdue;
    public int state;

}
