/*
 * Mutable holder pairing an int position with a picsLoc string. Both setters store values
 * unchecked, and picsLoc is null until set.
 */
package com.brarevex.ee.modle.bean;

public class PhotoBean2 {
    private int position;
    private String picsLoc;

    public String getPicsLoc() {
        return picsLoc;
    }

    public int getPosition() {
        return position;
    }

    public void setPicsLoc(String picsLoc) {
        this.picsLoc = picsLoc;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
