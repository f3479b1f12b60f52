package com.brarevex.ee.modle.bean;

public class ColumnItemBean {

    private String drawableId;
    private String name;

    public String getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }
}
