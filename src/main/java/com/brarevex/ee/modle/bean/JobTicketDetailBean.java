/*
 * Inspection detail record that travels between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order. Getters and setters give plain access to each field. The field
 * comments give sample values and the meaning of coded values.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JobTicketDetailBean implements Parcelable {
    public String id ;// "57af129625f07255d1ec1373f8c6402e",
    private String inspectContent ;// "检查内容",
    private String inspectContentResult ;// "检查结果",
    private String inspectResultPhoto ;
    private String inspectSituation ;// "检查情况",
    /**
     * Kept as a text code rather than an int, so callers compare it against string values such as
     * "1".
     */
    private String inspectResult ;// 1 通过 2 未通过 3 有条件通过
    private String inspectContentPhoto ;
    private String riskPointId ;// "b3b8b87f8c5fb8412177cfd5d0b7f392",
    private String inspectUserName ;// "检查人",
    private String inspectUserId ;
    private String enterpriseId ;// "82743ace117a88258941a7e4d9339d64",
    /**
     * Each element is written through its own writeToParcel by writeTypedList, so HiddenDangers
     * must stay Parcelable; a null list survives the round trip as null.
     */
    private List<HiddenDangers> hiddenDangers; // "hiddenDangers": []
    private String inspectType ;// "inspectType": "03"
    /**
     * An int, unlike the String checkType in JobTicketInspectBean, and 0 when never set.
     */
    private int checkType ; // 检查状态 0 否 1 是
    private int status ; // 是否整改 0 否 1 是

    /**
     * The only constructor, so instances are built from a parcel. Reads must follow the same
     * sequence as writeToParcel; if one side gains, loses or reorders a field, every later value
     * lands in the wrong field or a string read consumes int bytes.
     */
    protected JobTicketDetailBean(Parcel in) {
        id = in.readString();
        inspectContent = in.readString();
        inspectContentResult = in.readString();
        inspectResultPhoto = in.readString();
        inspectSituation = in.readString();
        inspectResult = in.readString();
        inspectContentPhoto = in.readString();
        riskPointId = in.readString();
        inspectUserName = in.readString();
        inspectUserId = in.readString();
        enterpriseId = in.readString();
        // Rebuilds each element with HiddenDangers.CREATOR and yields an ArrayList, or null if a
        // null list was written.
        hiddenDangers = in.createTypedArrayList(HiddenDangers.CREATOR);
        inspectType = in.readString();
        // The two ints come last, matching the last two writes.
        checkType = in.readInt();
        status = in.readInt();
    }

    /**
     * The Android framework looks up this static field to turn parcel data back into objects;
     * newArray lets it size arrays when a whole array of these beans is unparcelled.
     */
    public static final Creator<JobTicketDetailBean> CREATOR = new Creator<JobTicketDetailBean>() {
        @Override
        public JobTicketDetailBean createFromParcel(Parcel in) {
            return new JobTicketDetailBean(in);
        }

        @Override
        public JobTicketDetailBean[] newArray(int size) {
            return new JobTicketDetailBean[size];
        }
    };

    public int getCheckType() {
        return checkType;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<HiddenDangers> getHiddenDangers() {
        return hiddenDangers;
    }

    public String getId() {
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

    public String getInspectResult() {
        return inspectResult;
    }

    public String getInspectResultPhoto() {
        return inspectResultPhoto;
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

    public String getRiskPointId() {
        return riskPointId;
    }

    public int getStatus() {
        return status;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
        this.hiddenDangers = hiddenDangers;
    }

    public void setId(String id) {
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

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public void setInspectResultPhoto(String inspectResultPhoto) {
        this.inspectResultPhoto = inspectResultPhoto;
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

    public void setRiskPointId(String riskPointId) {
        this.riskPointId = riskPointId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract the Parcel constructor depends on: eleven strings, the typed
        // list, one more string, then two ints.
        dest.writeString(id);
        dest.writeString(inspectContent);
        dest.writeString(inspectContentResult);
        dest.writeString(inspectResultPhoto);
        dest.writeString(inspectSituation);
        dest.writeString(inspectResult);
        dest.writeString(inspectContentPhoto);
        dest.writeString(riskPointId);
        dest.writeString(inspectUserName);
        dest.writeString(inspectUserId);
        dest.writeString(enterpriseId);
        // Writes the element count first, then each element; for a null list it writes only a
        // marker that the reader turns back into null.
        dest.writeTypedList(hiddenDangers);
        dest.writeString(inspectType);
        dest.writeInt(checkType);
        dest.writeInt(status);
    }
}
