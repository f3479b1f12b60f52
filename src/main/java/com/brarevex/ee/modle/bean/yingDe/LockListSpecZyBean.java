/*
 * Holds a name and a no string, both set by its only constructor and public, so they can be
 * changed afterward.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class LockListSpecZyBean {

    public String name;
    public String no;

    public LockListSpecZyBean(String name, String no) {
        this.name = name;
        this.no = no;
    }
}
