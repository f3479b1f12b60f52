package com.brarevex.ee.modle.bean;

public class ExpandableListViewBean {

    private boolean expand;
    private String name;

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
