/*
 * Holds one image URL string, fixed at construction and never changed.
 */
package com.brarevex.ee.modle.bean;

public class BannerBean {

    private String imgUrl;

    public BannerBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
