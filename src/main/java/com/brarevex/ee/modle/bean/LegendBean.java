/*
 * Holds a name and an Integer color id fixed at construction; there are no setters, and colorId
 * may be null.
 */
package com.brarevex.ee.modle.bean;

public class LegendBean {

    private String name;
    private Integer colorId;

    public LegendBean(String name, Integer colorId) {
        this.name = name;
        this.colorId = colorId;
    }

    public Integer getColorId() {
        return colorId;
    }

    public String getName() {
        return name;
    }
}
