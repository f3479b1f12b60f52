/*
 * Holds an id, a user id and a signature picture string as public fields.
 */
package com.brarevex.ee.modle.bean;

public class HiddenDangerInspectSignBean {

    public int id;
    public int userId;
    public String signPic;

}
