/*
 * Carries one check item of a daily control task and can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that exact sequence, with CREATOR calling that constructor when the platform
 * rebuilds an instance. Some fields are public and also have accessors; hasDanger is reachable
 * only as a public field.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

//每日管控任务详情
public class DayControlTaskListBean implements Parcelable {

    private String checkContent;
    public String checkResult;
    private String createTime;
    private int dailyControlId;
    public String hazardStatus;
    public HiddenDangers hiddenDanger;
    private int id;
    private int isDeleted;
    public String problemDescription;
    private String updateTime;
    /**
     * Written last and read last in the parcel; it has no getter or setter, so code sets and reads
     * it directly.
     */
    public int hasDanger;

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDailyControlId() {
        return dailyControlId;
    }

    public void setDailyControlId(int dailyControlId) {
        this.dailyControlId = dailyControlId;
    }

    public String getHazardStatus() {
        return hazardStatus;
    }

    public void setHazardStatus(String hazardStatus) {
        this.hazardStatus = hazardStatus;
    }

    public HiddenDangers getHiddenDanger() {
        return hiddenDanger;
    }

    public void setHiddenDanger(HiddenDangers hiddenDanger) {
        this.hiddenDanger = hiddenDanger;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is the wire format: strings, ints and the nested parcelable must appear in
     * the same order as the reads in the Parcel constructor, because a Parcel holds no field
     * names. Inserting a field in only one place shifts every later read, for example an int read
     * where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkContent);
        dest.writeString(this.checkResult);
        dest.writeString(this.createTime);
        dest.writeInt(this.dailyControlId);
        dest.writeString(this.hazardStatus);
        // Writes the nested HiddenDangers through its own writeToParcel together with its class
        // name, or a null marker when the field is null, so null survives the round trip.
        dest.writeParcelable(this.hiddenDanger, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.isDeleted);
        dest.writeString(this.problemDescription);
        dest.writeString(this.updateTime);
        dest.writeInt(hasDanger);
    }

    public DayControlTaskListBean() {
    }

    protected DayControlTaskListBean(Parcel in) {
        this.checkContent = in.readString();
        this.checkResult = in.readString();
        this.createTime = in.readString();
        this.dailyControlId = in.readInt();
        this.hazardStatus = in.readString();
        // Passes the HiddenDangers class loader so readParcelable can resolve the app class named
        // in the parcel; a written null comes back as null.
        this.hiddenDanger = in.readParcelable(HiddenDangers.class.getClassLoader());
        this.id = in.readInt();
        this.isDeleted = in.readInt();
        this.problemDescription = in.readString();
        this.updateTime = in.readString();
        hasDanger = in.readInt();
    }

    public static final Creator<DayControlTaskListBean> CREATOR = new Creator<DayControlTaskListBean>() {
        @Override
        public DayControlTaskListBean createFromParcel(Parcel source) {
            return new DayControlTaskListBean(source);
        }

        @Override
        public DayControlTaskListBean[] newArray(int size) {
            return new DayControlTaskListBean[size];
        }
    };
}
