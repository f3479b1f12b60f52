/*
 * The single constructor sets the public select int, id and name; the class has no other members.
 */
package com.brarevex.ee.modle.bean;

public class BaseSelectBean {

    public int select;
    public int id;
    public String name;

    public BaseSelectBean(int select, int id, String name) {
        this.select = select;
        this.id = id;
        this.name = name;
    }
}
