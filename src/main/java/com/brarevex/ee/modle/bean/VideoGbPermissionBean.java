/*
 * Reply that says whether the current user may view a video, as a status code, a message and an
 * ObjectBean holding one int flag.
 */
package com.brarevex.ee.modle.bean;

public class VideoGbPermissionBean {
    public int code;
    public String message;
    public VideoGbPermissionBean.ObjectBean object;
    public int getCode() {return code;}
    public void setCode(int code) {this.code = code;}
    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}
    public VideoGbPermissionBean.ObjectBean getObject() {return object;}
    public void setObject(VideoGbPermissionBean.ObjectBean object) {this.object = object;}
    public static class ObjectBean {
        /**
         * isCanLook is an int that defaults to 0 when unset. No range or meaning is enforced here.
         */
        private int isCanLook;
        public int getIsCanLook() {return isCanLook;}
        public void setIsCanLook(int isCanLook) { this.isCanLook = isCanLook;}
    }
}
