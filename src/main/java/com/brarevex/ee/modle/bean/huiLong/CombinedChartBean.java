/*
 * Chart entry for one company holding task, complete and delay counts and a completion rate, all
 * as floats, and passed between components as a Parcelable.
 */
package com.brarevex.ee.modle.bean.huiLong;

import android.os.Parcel;
import android.os.Parcelable;

public class CombinedChartBean implements Parcelable {

    public String companyName;
    public float completeNumber;
    public float completionRate;
    public float delayNumber;
    public float taskNumber;

    /**
     * Takes completionRate as a double and narrows it to float, so a rate such as 0.1 becomes the
     * nearest float. The argument order differs from the parcel order, so map arguments by name.
     */
    public CombinedChartBean(String companyName, float taskNumber, float completeNumber, float delayNumber, double completionRate) {
        this.companyName = companyName;
        this.taskNumber = taskNumber;
        this.completeNumber = completeNumber;
        this.delayNumber = delayNumber;
        this.completionRate = (float) completionRate;
    }

    /**
     * Reads completeNumber, completionRate, delayNumber and taskNumber in exactly the order
     * writeToParcel writes them, which is not the constructor's argument order; all four are
     * floats, so a mismatch would swap values silently.
     */
    protected CombinedChartBean(Parcel in) {
        companyName = in.readString();
        completeNumber = in.readFloat();
        completionRate = in.readFloat();
        delayNumber = in.readFloat();
        taskNumber = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeFloat(completeNumber);
        dest.writeFloat(completionRate);
        dest.writeFloat(delayNumber);
        dest.writeFloat(taskNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CombinedChartBean> CREATOR = new Creator<CombinedChartBean>() {
        @Override
        public CombinedChartBean createFromParcel(Parcel in) {
            return new CombinedChartBean(in);
        }

        @Override
        public CombinedChartBean[] newArray(int size) {
            return new CombinedChartBean[size];
        }
    };
}
