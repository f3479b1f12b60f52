/*
 * Holds one item of a handover record as plain mutable state: each setter stores its argument
 * unchanged and each getter returns the stored value, with no validation or copying.
 * HandoverRecord.ObjectBean keeps a list of these in its detail list.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the stream
 * identifier from the class shape; adding, removing or retyping a field changes it, and instances
 * serialized before the change then fail to read.
 */
public class HandoverClassItemBean implements Serializable {

    private String content;
    private int enterpriseId;
    private int handId;
    private int id;
    private String inspectContent;
    private String inspectContentPhoto;
    private String inspectContentResult;
    /**
     * Stored as int, so an unset value reads as 0 rather than null.
     */
    private int isHand;
    private String item;
    /**
     * Media references such as voiceUrl and videoUrl are plain Strings and stay null until set.
     */
    private String voiceUrl;
    private String videoUrl;

    public String getContent() {
        return content;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getHandId() {
        return handId;
    }

    public int getId() {
        return id;
    }

    public String getInspectContent() {
        return inspectContent;
    }

    public String getInspectContentPhoto() {
        return inspectContentPhoto;
    }

    public String getInspectContentResult() {
        return inspectContentResult;
    }

    public int getIsHand() {
        return isHand;
    }

    public String getItem() {
        return item;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setHandId(int handId) {
        this.handId = handId;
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

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
