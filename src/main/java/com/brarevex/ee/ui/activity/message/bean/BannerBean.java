package com.brarevex.ee.ui.activity.message.bean;

/**
 * Holds one banner entry: the media url and whether it should play as video.
 */
public class BannerBean {
    private String  url;
    private boolean isVideo;

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
