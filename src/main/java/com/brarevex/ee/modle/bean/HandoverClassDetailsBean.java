/*
 * Wraps a response of an integer code, a message and a list of HandoverClassItemBean entries. It
 * also declares a nested ObjectBean that carries one item's content, inspection text, photo,
 * result and media strings plus an int id and isHand value, all through setters that store values
 * unchanged.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * code, message and object are public and also have accessors that touch the same fields; object
 * is a list that stays null until set, so callers must check it before looping.
 */
public class HandoverClassDetailsBean {

    public int code;
    public String message;
    public List<HandoverClassItemBean> object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public List<HandoverClassItemBean> getObject() {
        return this.object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<HandoverClassItemBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String content;
        private int id;
        private String inspectContent;
        private String inspectContentPhoto;
        private String inspectContentResult;
        /**
         * isHand is an int, not a boolean, so any value, including 0, is stored as given, and
         * callers decide what each value means.
         */
        private int isHand;
        private String item;
        /**
         * videoUrl and voiceUrl are plain strings; nothing here checks that they hold a
         * well-formed URL.
         */
        private String videoUrl;
        private String voiceUrl;

        public String getContent() {
            return this.content;
        }

        public int getId() {
            return this.id;
        }

        public String getInspectContent() {
            return this.inspectContent;
        }

        public String getInspectContentPhoto() {
            return this.inspectContentPhoto;
        }

        public String getInspectContentResult() {
            return this.inspectContentResult;
        }

        public int getIsHand() {
            return this.isHand;
        }

        public String getItem() {
            return this.item;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInspectContent(String inspectContent) {
            this.inspectContent = inspectContent;
        }

        public void setInspectContentPhoto(String inspectContentPhoto) {
            this.inspectContentPhoto = inspectContentPhoto;
        }

        public void setInspectContentResult(String inspectContentResult) {
            this.inspectContentResult = inspectContentResult;
        }

        public void setIsHand(int isHand) {
            this.isHand = isHand;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }
}
