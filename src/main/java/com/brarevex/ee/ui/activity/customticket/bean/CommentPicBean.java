/*
 * Pairs a path string with a second string t through plain accessors, and both start null.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class CommentPicBean {
    private String path;
    private String t;

    public String getPath() {
        return path;
    }

    public String getT() {
        return t;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setT(String t) {
        this.t = t;
    }
}
