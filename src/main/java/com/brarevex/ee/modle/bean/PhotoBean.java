/*
 * Mutable pair of an integer position and a URL string; the setters assign without checks, and
 * unset values read 0 and null.
 */
package com.brarevex.ee.modle.bean;

public class PhotoBean {

    private int position;
    private String url;

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
