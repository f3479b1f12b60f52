/*
 * Pairs a name with a state, both passed to the only constructor.
 */
package com.brarevex.ee.modle.bean;

public class SelectPointStateBean {

    public String name;
    public String state;

    public SelectPointStateBean(String name, String state) {
        this.name = name;
        this.state = state;
    }
}
