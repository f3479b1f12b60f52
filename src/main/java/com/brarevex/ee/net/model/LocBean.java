/*
 * Holds one device mac string, set only in the constructor.
 */
package com.brarevex.ee.net.model;

public class LocBean {
    private String mac;

    public LocBean(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
