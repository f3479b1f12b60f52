/*
 * Holds a path and four boolean flags, each with its own accessor; flags left unset read false and
 * path reads null.
 */
package com.brarevex.ee.modle.bean;

public class PvSelectBean {

    private String path;
    private boolean showAdd;
    private boolean canEdit;
    private boolean canSelectVideo;
    private  boolean isVideo;

    public String getPath() {
        return path;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanSelectVideo() {
        return canSelectVideo;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanSelectVideo(boolean canSelectVideo) {
        this.canSelectVideo = canSelectVideo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    /**
     * The field is named isVideo but the accessors are isVideo and setVideo, so bean-style tools
     * see the property as video.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }
}
