/*
 * Small Parcelable that carries a workId, a process and an activityType in a Parcel. writeToParcel
 * writes the three ints, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineJobTicketEntryBean implements Parcelable{
    private int workId;
    private int process;
    private int activityType;

    public int getActivityType() {
        return activityType;
    }

    public int getProcess() {
        return process;
    }

    public int getWorkId() {
        return workId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * Lets callers create an empty bean and fill it with the setters before parceling. All three
     * ints start at 0.
     */
    public MineJobTicketEntryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order workId, process, activityType must match the reads in the Parcel constructor,
        // because the parcel holds only values, not names.
        dest.writeInt(this.workId);
        dest.writeInt(this.process);
        dest.writeInt(this.activityType);
    }

    protected MineJobTicketEntryBean(Parcel in) {
        this.workId = in.readInt();
        this.process = in.readInt();
        this.activityType = in.readInt();
    }

    public static final Creator<MineJobTicketEntryBean> CREATOR = new Creator<MineJobTicketEntryBean>() {
        @Override
        public MineJobTicketEntryBean createFromParcel(Parcel source) {
            return new MineJobTicketEntryBean(source);
        }

        @Override
        public MineJobTicketEntryBean[] newArray(int size) {
            return new MineJobTicketEntryBean[size];
        }
    };
}
