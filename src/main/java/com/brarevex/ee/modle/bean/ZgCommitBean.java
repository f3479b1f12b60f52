package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZgCommitBean {

    public Long _id;
    public String acceptUserId;
    public String acceptUserName;
    public List<FileUploadBean> files;
    public String hiddenDangerId;
    public String reasonAnalysis;
    public String rectifyMeasure;
    public String rectifyMoney;
    public String rectifyPhoto;
    public String rectifySign;
    public String rectifyTerm;
    public String rectifyTime;
    public String rectifyUserId;
    public String rectifyUserName;

    public Long get_id() {
        return _id;
    }

    public String getHiddenDangerId() {
        return hiddenDangerId;
    }

    public String getRectifyMeasure() {
        return rectifyMeasure;
    }

    public String getRectifyMoney() {
        return rectifyMoney;
    }

    public String getRectifyPhoto() {
        return rectifyPhoto;
    }

    public String getRectifyTerm() {
        return rectifyTerm;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public String getRectifyUserId() {
        return rectifyUserId;
    }

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public String getRectifySign() {
        return rectifySign;
    }

    public String getReasonAnalysis() {
        return reasonAnalysis;
    }

    public List<FileUploadBean> getFiles() {
        return files;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setHiddenDangerId(String hiddenDangerId) {
        this.hiddenDangerId = hiddenDangerId;
    }

    public void setRectifyMeasure(String rectifyMeasure) {
        this.rectifyMeasure = rectifyMeasure;
    }

    public void setRectifyMoney(String rectifyMoney) {
        this.rectifyMoney = rectifyMoney;
    }

    public void setRectifyPhoto(String rectifyPhoto) {
        this.rectifyPhoto = rectifyPhoto;
    }

    public void setRectifyTerm(String rectifyTerm) {
        this.rectifyTerm = rectifyTerm;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public void setRectifyUserId(String rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public void setRectifySign(String rectifySign) {
        this.rectifySign = rectifySign;
    }

    public void setReasonAnalysis(String reasonAnalysis) {
        this.reasonAnalysis = reasonAnalysis;
    }
}
