/*
 * Bundles one work item's type, id, title, status, process, approval data, activity type, task
 * type and a check-only flag so it can travel through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the ten fields in one fixed order that differs from the declaration
 * order; reading depends on that order, so any field added, removed or moved must change both
 * methods the same way.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryWorkDetailBean implements Parcelable {
    private String zystatus;
    private String workType;
    private String workId;
    private String title;
    private String process;
    private String approveId;
    private String approve;
    private int activityType;
    private String task_type;
    /**
     * Its accessors are isOnlyCheckWork and setOnlyCheckWork, so tools that go by accessor names
     * see a property called onlyCheckWork rather than the field name.
     */
    private boolean isOnlyCheckWork;

    /**
     * Leaves every string null, activityType 0 and the flag false; writeString accepts the null
     * strings and readString returns them as null.
     */
    public EntryWorkDetailBean(){}

    public int getActivityType() {
        return activityType;
    }

    public String getApprove() {
        return approve;
    }

    public String getApproveId() {
        return approveId;
    }

    public String getProcess() {
        return process;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkType() {
        return workType;
    }

    public String getZystatus() {
        return zystatus;
    }

    public boolean isOnlyCheckWork() {
        return isOnlyCheckWork;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public void setOnlyCheckWork(boolean onlyCheckWork) {
        isOnlyCheckWork = onlyCheckWork;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setZystatus(String zystatus) {
        this.zystatus = zystatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workType);
        dest.writeString(workId);
        dest.writeString(title);
        dest.writeString(zystatus);
        dest.writeString(process);
        dest.writeString(approveId);
        dest.writeString(approve);
        dest.writeInt(activityType);
        dest.writeString(task_type);
        // The flag goes out as one byte, true as 1 and false as 0, and the constructor turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (isOnlyCheckWork ? 1 : 0));
    }

    /**
     * Reads in the exact order writeToParcel wrote; reading title before workId, for example,
     * would put the id into title and the title into workId.
     */
    protected EntryWorkDetailBean(Parcel in) {
        workType = in.readString();
        workId = in.readString();
        title = in.readString();
        zystatus = in.readString();
        process = in.readString();
        approveId = in.readString();
        approve = in.readString();
        activityType = in.readInt();
        task_type = in.readString();
        isOnlyCheckWork = in.readByte() != 0;
    }

    public static final Creator<EntryWorkDetailBean> CREATOR = new Creator<EntryWorkDetailBean>() {
        @Override
        public EntryWorkDetailBean createFromParcel(Parcel in) {
            return new EntryWorkDetailBean(in);
        }

        @Override
        public EntryWorkDetailBean[] newArray(int size) {
            return new EntryWorkDetailBean[size];
        }
    };
}
