/*
 * The no-argument constructor leaves id at 0 and name null; the other constructor sets both.
 */
package com.brarevex.ee.modle.bean;

public class BaseWheelViewBean {

    public int id;
    public String name;

    public BaseWheelViewBean() {
    }

    public BaseWheelViewBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
