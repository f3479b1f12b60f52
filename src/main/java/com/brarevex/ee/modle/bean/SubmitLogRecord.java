/*
 * Holds eight values for one record, five ints and three strings, each behind a plain getter and
 * setter. Nothing is validated or derived; the strings start null and the ints start 0.
 */
package com.brarevex.ee.modle.bean;

public class SubmitLogRecord {

    private String deptName;
    /**
     * dtype, msgType and source are bare ints. This class defines no allowed values for them, so
     * any int is stored as given, and an unset one reads as 0.
     */
    private int dtype;
    private String eventContent;
    private int hiddenId;
    private int msgType;
    /**
     * relatedUserId and relatedUserName are set separately; nothing keeps them in step.
     */
    private int relatedUserId;
    private String relatedUserName;
    private int source;


    public String getDeptName() {
        return deptName;
    }

    public int getDtype() {
        return dtype;
    }

    public String getEventContent() {
        return eventContent;
    }

    public int getHiddenId() {
        return hiddenId;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getRelatedUserId() {
        return relatedUserId;
    }

    public String getRelatedUserName() {
        return relatedUserName;
    }

    public int getSource() {
        return source;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setHiddenId(int hiddenId) {
        this.hiddenId = hiddenId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRelatedUserId(int relatedUserId) {
        this.relatedUserId = relatedUserId;
    }

    public void setRelatedUserName(String relatedUserName) {
        this.relatedUserName = relatedUserName;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
