/*
 * Public-field holder for one help message, with no methods; unset ints read 0 and unset strings
 * null.
 */
package com.brarevex.ee.modle.bean;

/**
 * 说 明: 留言求助
 */
public class EmergencyAccidentHelpBean {
    public int aid;
    public int helpUserId;
    public String helpUserName;
    public String latitude;
    public String longitdue;
    public String helpVideo ;
    public int state;
    public int isLook;
    public int id;
}
