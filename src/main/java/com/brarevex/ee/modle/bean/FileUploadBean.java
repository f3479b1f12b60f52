package com.brarevex.ee.modle.bean;

public class FileUploadBean {


    /**
     * Boxed Long, so null means unset; unboxing a null into a long throws NullPointerException.
     */
    public Long _id;
    public String localUrl;
    public String netUrl;
    private Long toFileId1;
    private Long toFileId2;
    private Long toFileId3;

    public FileUploadBean() {
    }

    /**
     * Assigns all six values in parameter order with no checks; the no-arg constructor leaves
     * every field null.
     */
    public FileUploadBean(Long _id, String localUrl, String netUrl, Long toFileId1, Long toFileId2, Long toFileId3) {
        this._id = _id;
        this.localUrl = localUrl;
        this.netUrl = netUrl;
        this.toFileId1 = toFileId1;
        this.toFileId2 = toFileId2;
        this.toFileId3 = toFileId3;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public Long getToFileId1() {
        return toFileId1;
    }

    public Long getToFileId2() {
        return toFileId2;
    }

    public Long getToFileId3() {
        return toFileId3;
    }

    public Long get_id() {
        return _id;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setToFileId1(Long toFileId1) {
        this.toFileId1 = toFileId1;
    }

    public void setToFileId2(Long toFileId2) {
        this.toFileId2 = toFileId2;
    }

    public void setToFileId3(Long toFileId3) {
        this.toFileId3 = toFileId3;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
