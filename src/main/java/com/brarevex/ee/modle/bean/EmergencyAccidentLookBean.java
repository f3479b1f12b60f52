/*
 * Holds five public fields with no accessors; ints start at 0 and userName at null.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentLookBean {

    public int aid;
    public int id;
    public int type;
    public int userId;
    public String userName;
}
