/*
 * Holds one url string, set at construction and replaceable through setUrl.
 */
package com.brarevex.ee.modle.bean;

public class InspectSignBean {

    private String url;

    public InspectSignBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
