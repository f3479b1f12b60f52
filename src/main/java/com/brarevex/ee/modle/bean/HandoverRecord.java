/*
 * Models a handover response as an envelope of a status code, a message and one ObjectBean
 * payload, all stored and returned unchanged by plain accessors. The payload gathers the hand and
 * take names, ids and signatures, inspection text, photos and media, plus three lists:
 * HandoverClassItemBean details, HiddenDangers entries and RiskXjChildBean inspection rows. Only
 * the nested payload implements Serializable, so the payload, not the envelope, is the part that
 * can be written with Java serialization.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a HandoverRecord itself is rejected with NotSerializableException, because
 * this outer class does not implement Serializable.
 */
public class HandoverRecord {

    /**
     * Defaults to 0 when never set; the class attaches no meaning to any particular code.
     */
    private int code;
    private String message;
    /**
     * Null until set; getObject returns it as stored, so callers must handle null before reading
     * payload fields.
     */
    private ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Serializable payload: writing one succeeds only if the runtime List implementations and
     * every element in detailList, hiddenDangers and inspectDatas are Serializable too;
     * HandoverClassItemBean is, while the other two element types must be checked where they are
     * declared.
     */
    public static class ObjectBean implements Serializable{

        public static final long serializableId = -1L;
        /**
         * Fixes the serialization stream identifier at -1, so adding or removing fields does not
         * by itself make earlier serialized payloads unreadable; fields absent from the stream are
         * left at their defaults.
         */
        private static final long serialVersionUID = -1L;

        /**
         * Numeric state and type fields such as contentState, dealType and status are primitive
         * ints and read as 0 when absent; the class defines no constants or range checks for them.
         */
        private int contentState;
        private int dealType;
        /**
         * deptId is held as a String, unlike the int ids beside it, so code treating it as a
         * number must parse it and handle a null or non-numeric value.
         */
        private String deptId;
        private String deptName;
        private int enterpriseId;
        private int handId;
        private String handName;
        private String handSign;
        /**
         * handType is a boxed Integer, so it can be null when unset; assigning getHandType() to an
         * int unboxes it and throws NullPointerException in that case.
         */
        private Integer handType;
        private String handoverTime;
        private String hdData;
        /**
         * hiddenDangerIds holds ids as a single String; no method here splits it or checks it
         * against the hiddenDangers list.
         */
        private String hiddenDangerIds;
        private int id;
        private String idea;
        private String inspect;
        private String inspectContent;
        private String inspectContentPhoto;
        private String inspectContentResult;
        /**
         * inspectData, hdData and zyData are kept as raw Strings alongside the typed lists;
         * nothing in this class parses them or keeps them consistent with inspectDatas or
         * hiddenDangers.
         */
        private String inspectData;
        private String inspectDate;
        private String inspectResultPhoto;
        private String inspectSign;
        private int status;
        private int takeId;
        private String takeName;
        private String takeSign;
        private String videoUrl;
        private String zyData;
        /**
         * List fields are null until set, and the setters store the caller's list reference, so
         * later changes to that list through either side are seen by both.
         */
        private List<HandoverClassItemBean> detailList;
        private List<HiddenDangers> hiddenDangers;
        private List<RiskXjChildBean> inspectDatas;

        public int getContentState() {
            return contentState;
        }

        public int getDealType() {
            return dealType;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getHandId() {
            return handId;
        }

        public String getHandName() {
            return handName;
        }

        public String getHandSign() {
            return handSign;
        }

        public Integer getHandType() {
            return handType;
        }

        public String getHandoverTime() {
            return handoverTime;
        }

        public String getHdData() {
            return hdData;
        }

        public String getHiddenDangerIds() {
            return hiddenDangerIds;
        }

        public int getId() {
            return id;
        }

        public String getIdea() {
            return idea;
        }

        public String getInspect() {
            return inspect;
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

        public String getInspectData() {
            return inspectData;
        }

        public String getInspectDate() {
            return inspectDate;
        }

        public String getInspectResultPhoto() {
            return inspectResultPhoto;
        }

        public String getInspectSign() {
            return inspectSign;
        }

        public int getStatus() {
            return status;
        }

        public int getTakeId() {
            return takeId;
        }

        public String getTakeName() {
            return takeName;
        }

        public String getTakeSign() {
            return takeSign;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getZyData() {
            return zyData;
        }

        public List<HandoverClassItemBean> getDetailList() {
            return detailList;
        }

        public List<HiddenDangers> getHiddenDangers() {
            return hiddenDangers;
        }

        public void setContentState(int contentState) {
            this.contentState = contentState;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setHandId(int handId) {
            this.handId = handId;
        }

        public void setHandName(String handName) {
            this.handName = handName;
        }

        public void setHandSign(String handSign) {
            this.handSign = handSign;
        }

        public void setHandType(Integer handType) {
            this.handType = handType;
        }

        public void setHandoverTime(String handoverTime) {
            this.handoverTime = handoverTime;
        }

        public void setHdData(String hdData) {
            this.hdData = hdData;
        }

        public void setHiddenDangerIds(String hiddenDangerIds) {
            this.hiddenDangerIds = hiddenDangerIds;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdea(String idea) {
            this.idea = idea;
        }

        public void setInspect(String inspect) {
            this.inspect = inspect;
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

        public void setInspectData(String inspectData) {
            this.inspectData = inspectData;
        }

        public void setInspectDate(String inspectDate) {
            this.inspectDate = inspectDate;
        }

        public void setInspectResultPhoto(String inspectResultPhoto) {
            this.inspectResultPhoto = inspectResultPhoto;
        }

        public void setInspectSign(String inspectSign) {
            this.inspectSign = inspectSign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTakeId(int takeId) {
            this.takeId = takeId;
        }

        public void setTakeName(String takeName) {
            this.takeName = takeName;
        }

        public void setTakeSign(String takeSign) {
            this.takeSign = takeSign;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setZyData(String zyData) {
            this.zyData = zyData;
        }

        public void setDetailList(List<HandoverClassItemBean> detailList) {
            this.detailList = detailList;
        }

        public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
            this.hiddenDangers = hiddenDangers;
        }

        /**
         * Returns the stored reference itself, so adding to the returned list changes this
         * payload's inspection rows.
         */
        public List<RiskXjChildBean> getInspectDatas() {
            return inspectDatas;
        }

        public void setInspectDatas(List<RiskXjChildBean> inspectDatas) {
            this.inspectDatas = inspectDatas;
        }
    }
}
