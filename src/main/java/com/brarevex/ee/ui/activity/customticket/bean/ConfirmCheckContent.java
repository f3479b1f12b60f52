/*
 * Serializable holder for one check entry: ids and flags as ints, text content, a photo string, an
 * opinion and approval details. photo, dealUserName and approveDate start as empty strings, so
 * their getters return "" rather than null until a setter stores something else. cnt and opinion
 * start null.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization writes the whole object without
 * needing any other serializable types.
 */
public class ConfirmCheckContent implements Serializable {
    /**
     * The int fields default to 0 and hasXj to false when they are never set.
     */
    private int ccid;
    private int selected;
    private String cnt;
    private String photo="";
    private int isPhoto;
    private String opinion;
    private boolean hasXj = false;
    private String dealUserName = "";
    private String approveDate = "";

    public String getApproveDate() {
        return approveDate;
    }

    public int getCcid() {
        return ccid;
    }

    public String getCnt() {
        return cnt;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isHasXj() {
        return hasXj;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setCcid(int ccid) {
        this.ccid = ccid;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public void setHasXj(boolean hasXj) {
        this.hasXj = hasXj;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
