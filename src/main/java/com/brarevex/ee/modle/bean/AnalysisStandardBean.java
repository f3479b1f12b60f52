/*
 * Holds three strings fixed at construction. The fields are private and there are no setters, so
 * an instance cannot change after it is built.
 */
package com.brarevex.ee.modle.bean;

public class AnalysisStandardBean {
    private String gas;
    private String media;
    private String oxygen;

    public AnalysisStandardBean(String gas, String media, String oxygen) {
        this.gas = gas;
        this.media = media;
        this.oxygen = oxygen;
    }

    public String getGas() {
        return gas;
    }

    public String getMedia() {
        return media;
    }

    public String getOxygen() {
        return oxygen;
    }
}
