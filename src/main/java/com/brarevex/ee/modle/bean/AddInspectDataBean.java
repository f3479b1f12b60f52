/*
 * Public fields for an inspect entry's content, ids, time and type.
 */
package com.brarevex.ee.modle.bean;

public class AddInspectDataBean {

    public String content;
    public int enterId;
    public int id;
    public String itime;
    public int mid;
    public int uid;
    public String utype;
}
