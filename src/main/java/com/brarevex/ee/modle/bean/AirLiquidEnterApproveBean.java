/*
 * Carries four ints between Android components as a Parcelable: an id, an activity type, a process
 * value and a job ticket type. The field comment shows sample values. Serialization is four
 * writeInt calls in declaration order, and the Parcel constructor reads the same four in the same
 * order. A new field therefore has to be added at the same position in both.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AirLiquidEnterApproveBean implements Parcelable {

    /**
     * id : 234
     * activityType :1
     * process:2
     * jobTicketType:8
     */

    private int id;
    private int activityType;
    private int process;
    private int jobTicketType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getJobTicketType() {
        return jobTicketType;
    }

    public void setJobTicketType(int jobTicketType) {
        this.jobTicketType = jobTicketType;
    }

    /**
     * All four fields start at 0 and are filled through the setters.
     */
    public AirLiquidEnterApproveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.activityType);
        dest.writeInt(this.process);
        dest.writeInt(this.jobTicketType);
    }

    protected AirLiquidEnterApproveBean(Parcel in) {
        this.id = in.readInt();
        this.activityType = in.readInt();
        this.process = in.readInt();
        this.jobTicketType = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to allocate an array of
     * the given size.
     */
    public static final Parcelable.Creator<AirLiquidEnterApproveBean> CREATOR = new Parcelable.Creator<AirLiquidEnterApproveBean>() {
        @Override
        public AirLiquidEnterApproveBean createFromParcel(Parcel source) {
            return new AirLiquidEnterApproveBean(source);
        }

        @Override
        public AirLiquidEnterApproveBean[] newArray(int size) {
            return new AirLiquidEnterApproveBean[size];
        }
    };
}
