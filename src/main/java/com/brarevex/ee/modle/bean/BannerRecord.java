/*
 * Holds a message, an int code and a list of ObjectBean entries, each a pdfUrl and a picUrl. The
 * top-level fields are public and also have getters and setters, so direct access and the
 * accessors reach the same values; ObjectBean keeps its fields private behind accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class BannerRecord {



//    banner返回数据：
    public String message;
    public int code;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String pdfUrl;
        private String picUrl;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
