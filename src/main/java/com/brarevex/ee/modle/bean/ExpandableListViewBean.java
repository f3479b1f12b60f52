/*
 * An expandable list header: id and name are fixed by the constructor, and expand is the only
 * mutable state.
 */
package com.brarevex.ee.modle.bean;

public class ExpandableListViewBean {

    /**
     * Starts false on every new object, so each header begins collapsed until setExpand(true) is
     * called.
     */
    private boolean expand;
    private int id;
    private String name;

    /**
     * id has no getter, so it cannot be read back from outside this class.
     */
    public ExpandableListViewBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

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
