/*
 * Keeps an optional Long id with a network URL and a local URL for one image. getId and get_id
 * both read _id, and setId and set_id both write it, so either pair may be used.
 */
package com.brarevex.ee.modle.bean;

public class RectifyFileBean {
    public Long _id;

    public String netUrl;//网络图片的url

    public String localUrl;//本地图片的url

    public Long getId() {
        return this._id;
    }

    public String getLocalUrl() {
        return this.localUrl;
    }

    public String getNetUrl() {
        return this.netUrl;
    }

    public Long get_id() {
        return this._id;
    }

    public void setId(Long id) {
        this._id = id;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Stores all three values as given; the no-argument constructor leaves all three null.
     */
    public RectifyFileBean(Long _id, String netUrl, String localUrl) {
        this._id = _id;
        this.netUrl = netUrl;
        this.localUrl = localUrl;
    }

    public RectifyFileBean() {
    }

}
