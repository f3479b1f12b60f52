/*
 * Mutable id, name and number; the fields are public, and the setters only assign them without
 * checks.
 */
package com.brarevex.ee.modle.bean;

public class MineJobTicketWorkUserBean {

    public int id;
    public String name;
    public String no;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
