/*
 * Read-only holder of one image src string; nothing here sets it.
 */
package com.brarevex.ee.modle.bean;

public class FeedBackImgBean {

    private String src;

    public String getSrc() {
        return src;
    }
}
