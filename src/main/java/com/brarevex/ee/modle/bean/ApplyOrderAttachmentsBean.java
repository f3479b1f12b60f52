/*
 * Stores a file path with its description, creation time text and three int ids behind private
 * fields and plain accessors, with no validation.
 */
package com.brarevex.ee.modle.bean;

public class ApplyOrderAttachmentsBean {
    private int applyPlanId;
    /**
     * Kept as text and never parsed, so any format the setter receives is stored unchanged.
     */
    private String createdTime;
    private String desc;
    private int enterId;
    /**
     * A plain String; nothing checks that the path exists or is well formed.
     */
    private String filePath;
    private int id;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }
}
