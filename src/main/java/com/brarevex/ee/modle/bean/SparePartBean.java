/*
 * Two public strings set by the constructor, which takes name before count.
 */
package com.brarevex.ee.modle.bean;

public class SparePartBean {

    public String count;
    public String name;

    public SparePartBean(String name, String count) {
        this.name = name;
        this.count = count;
    }
}
