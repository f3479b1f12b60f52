/*
 * Fixed pair of a display name and an int drawableId, both set once through the constructor.
 */
package com.brarevex.ee.modle.bean;

public class ColumnItemBean {

    private int drawableId;
    private String name;

    public ColumnItemBean(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }
}
