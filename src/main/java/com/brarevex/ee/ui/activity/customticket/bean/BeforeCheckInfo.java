/*
 * Carries one pre-inspection record: ids of the apply, the enterprise and the risk point, the
 * inspector, text and photo fields, a list of BeforeCheckDataListBean entries and two lists of
 * HiddenDangers. Fields are public and also have getters and setters that only read and write
 * them, so direct field access and accessor calls behave the same. Nothing links the lists or
 * checks values, and every field stays null until set.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import com.brarevex.ee.modle.bean.HiddenDangers;

import java.util.List;

public class BeforeCheckInfo {
    public String applyId;
    /**
     * Stored and returned by reference, so a caller that edits the list it got from the getter
     * changes this object's data.
     */
    public List<BeforeCheckDataListBean> czyInspectDataList;
    /**
     * enterId and enterpriseId are separate fields, and nothing here keeps them in step.
     */
    public String enterId;
    public String enterpriseId;
    /**
     * These are two separate HiddenDangers lists, and neither setter touches the other, so a
     * caller must fill whichever one its reader uses.
     */
    public List<HiddenDangers> hiddenDangerVOList;
    public List<HiddenDangers> hiddenDangers;
    public String id;
    public String inspectBeforeContent;
    public String inspectContent;
    public String inspectContentPhoto;
    /**
     * inspectResult and inspectContentResult are independent strings, and no code here derives one
     * from the other.
     */
    public String inspectContentResult;
    /**
     * The inspectData text is separate from czyInspectDataList, so setting one does not change the
     * other.
     */
    public String inspectData;
    /**
     * The date is kept as a plain string, and no format is parsed or enforced here.
     */
    public String inspectDate;
    /**
     * The photo fields hold strings only, and nothing here loads them or checks their form.
     */
    public String inspectPhoto;
    public String inspectResult;
    public String inspectSituation;
    public String inspectType;
    public String inspectUserId;
    public String inspectUserName;
    public String inspectUserPhoto;
    public String riskPointId;
    public String riskPointName;
    public String ztype;

    public String getApplyId() {
        return applyId;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<BeforeCheckDataListBean> getCzyInspectDataList() {
        return czyInspectDataList;
    }

    public String getEnterId() {
        return enterId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public List<HiddenDangers> getHiddenDangerVOList() {
        return hiddenDangerVOList;
    }

    public List<HiddenDangers> getHiddenDangers() {
        return hiddenDangers;
    }

    public String getId() {
        return id;
    }

    public String getInspectBeforeContent() {
        return inspectBeforeContent;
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

    public String getInspectPhoto() {
        return inspectPhoto;
    }

    public String getInspectResult() {
        return inspectResult;
    }

    public String getInspectSituation() {
        return inspectSituation;
    }

    public String getInspectType() {
        return inspectType;
    }

    public String getInspectUserId() {
        return inspectUserId;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public String getInspectUserPhoto() {
        return inspectUserPhoto;
    }

    public String getRiskPointId() {
        return riskPointId;
    }

    public String getRiskPointName() {
        return riskPointName;
    }

    public String getZtype() {
        return ztype;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setCzyInspectDataList(List<BeforeCheckDataListBean> czyInspectDataList) {
        this.czyInspectDataList = czyInspectDataList;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * Replaces only hiddenDangerVOList and leaves hiddenDangers as it was.
     */
    public void setHiddenDangerVOList(List<HiddenDangers> hiddenDangerVOList) {
        this.hiddenDangerVOList = hiddenDangerVOList;
    }

    /**
     * Replaces only hiddenDangers and leaves hiddenDangerVOList as it was.
     */
    public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
        this.hiddenDangers = hiddenDangers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectBeforeContent(String inspectBeforeContent) {
        this.inspectBeforeContent = inspectBeforeContent;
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

    public void setInspectPhoto(String inspectPhoto) {
        this.inspectPhoto = inspectPhoto;
    }

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public void setInspectSituation(String inspectSituation) {
        this.inspectSituation = inspectSituation;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectUserId(String inspectUserId) {
        this.inspectUserId = inspectUserId;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public void setInspectUserPhoto(String inspectUserPhoto) {
        this.inspectUserPhoto = inspectUserPhoto;
    }

    public void setRiskPointId(String riskPointId) {
        this.riskPointId = riskPointId;
    }

    public void setRiskPointName(String riskPointName) {
        this.riskPointName = riskPointName;
    }

    public void setZtype(String ztype) {
        this.ztype = ztype;
    }
}
