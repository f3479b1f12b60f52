/*
 * Parcelable carrier of eight values (several integer ids and codes, a task type and a user name)
 * that is created empty, filled with setters and passed between Android components. writeToParcel
 * and the Parcel constructor list the fields in the same order, and CREATOR connects the framework
 * to that constructor.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JobTicketEntryCheckBean implements Parcelable {
    private int workId;
    private int process;
    private int activityType;
    private String taskType;
    private int jobTicketType;
    private int userId;
    private String userName;
    private int type;

    /**
     * Leaves the ints at 0 and the strings null until setters run, and those defaults are what
     * gets parcelled if a setter is skipped.
     */
    public JobTicketEntryCheckBean() {
    }

    public int getActivityType() {
        return activityType;
    }

    public int getJobTicketType() {
        return jobTicketType;
    }

    public int getProcess() {
        return process;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWorkId() {
        return workId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setJobTicketType(int jobTicketType) {
        this.jobTicketType = jobTicketType;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved here; the reader must mirror this exact sequence, so
        // swapping taskType with jobTicketType on only one side would make a string read consume
        // int data.
        dest.writeInt(workId);
        dest.writeInt(process);
        dest.writeInt(activityType);
        dest.writeString(taskType);
        dest.writeInt(jobTicketType);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeInt(type);
    }

    /**
     * Mirrors writeToParcel step for step: workId, process, activityType, taskType, jobTicketType,
     * userId, userName and finally type.
     */
    protected JobTicketEntryCheckBean(Parcel in) {
        workId = in.readInt();
        process = in.readInt();
        activityType = in.readInt();
        taskType = in.readString();
        jobTicketType = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        type = in.readInt();
    }

    /**
     * Required by the Parcelable framework to recreate beans from a parcel and to allocate arrays
     * of them.
     */
    public static final Creator<JobTicketEntryCheckBean> CREATOR = new Creator<JobTicketEntryCheckBean>() {
        @Override
        public JobTicketEntryCheckBean createFromParcel(Parcel in) {
            return new JobTicketEntryCheckBean(in);
        }

        @Override
        public JobTicketEntryCheckBean[] newArray(int size) {
            return new JobTicketEntryCheckBean[size];
        }
    };
}
