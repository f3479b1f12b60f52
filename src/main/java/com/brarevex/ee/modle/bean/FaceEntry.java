package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceEntry implements Parcelable {
    private int entryType;

    private int taskState;

    private int taskId;

    private int deviceId;

    private int hasRecordFace;

    private int needCheckFace;

    /**
     * userId is a String while every other id here is an int.
     */
    private String userId;

    private String deviceName;

    private int jobTicketProcess;   // 作业票步骤

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getEntryType() {
        return entryType;
    }

    public int getHasRecordFace() {
        return hasRecordFace;
    }

    public int getJobTicketProcess() {
        return jobTicketProcess;
    }

    public int getNeedCheckFace() {
        return needCheckFace;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskState() {
        return taskState;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public void setHasRecordFace(int hasRecordFace) {
        this.hasRecordFace = hasRecordFace;
    }

    public void setJobTicketProcess(int jobTicketProcess) {
        this.jobTicketProcess = jobTicketProcess;
    }

    public void setNeedCheckFace(int needCheckFace) {
        this.needCheckFace = needCheckFace;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order written: entryType, deviceName, taskState, taskId, needCheckFace, hasRecordFace,
     * deviceId, jobTicketProcess, userId. Parcel.writeString accepts null, so an unset deviceName
     * or userId round-trips as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.entryType);
        dest.writeString(this.deviceName);
        dest.writeInt(this.taskState);
        dest.writeInt(this.taskId);
        dest.writeInt(this.needCheckFace);
        dest.writeInt(this.hasRecordFace);
        dest.writeInt(this.deviceId);
        dest.writeInt(this.jobTicketProcess);
        dest.writeString(this.userId);
    }

    /**
     * Unset ints stay 0 and Strings stay null; e.g. new FaceEntry(3, 2) has entryType 3,
     * jobTicketProcess 2 and userId null.
     */
    public FaceEntry() {
    }

    public FaceEntry(int entryType) {
        this.entryType = entryType;
    }

    public FaceEntry(int entryType, int jobTicketProcess) {
        this.entryType = entryType;
        this.jobTicketProcess = jobTicketProcess;
    }

    public FaceEntry(int entryType, int jobTicketProcess, String userId) {
        this.entryType = entryType;
        this.jobTicketProcess = jobTicketProcess;
        this.userId = userId;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means inserting its write
     * and read at matching positions, or every later value is misread.
     */
    protected FaceEntry(Parcel in) {
        this.entryType = in.readInt();
        this.deviceName = in.readString();
        this.taskState = in.readInt();
        this.taskId = in.readInt();
        this.needCheckFace = in.readInt();
        this.hasRecordFace = in.readInt();
        this.deviceId = in.readInt();
        this.jobTicketProcess = in.readInt();
        this.userId = in.readString();
    }

    /**
     * Android locates this by the field name CREATOR when unparcelling; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<FaceEntry> CREATOR = new Creator<FaceEntry>() {
        public FaceEntry createFromParcel(Parcel source) {
            return new FaceEntry(source);
        }

        public FaceEntry[] newArray(int size) {
            return new FaceEntry[size];
        }
    };
}
