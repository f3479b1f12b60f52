/*
 * Chart entry pairing a company name with a ticket count as a float, passed between components as
 * a Parcelable.
 */
package com.brarevex.ee.modle.bean.huiLong;

import android.os.Parcel;
import android.os.Parcelable;

public class JobTicketChartBean implements Parcelable {

    public String companyName;
    public float ticketCount;

    /**
     * Takes the count first and the name second, the reverse of the parcel order, where
     * companyName is written before ticketCount.
     */
    public JobTicketChartBean(float ticketCount, String companyName) {
        this.ticketCount = ticketCount;
        this.companyName = companyName;
    }

    /**
     * Reads companyName and then ticketCount, matching writeToParcel; the two methods must stay in
     * step.
     */
    protected JobTicketChartBean(Parcel in) {
        companyName = in.readString();
        ticketCount = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeFloat(ticketCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobTicketChartBean> CREATOR = new Creator<JobTicketChartBean>() {
        @Override
        public JobTicketChartBean createFromParcel(Parcel in) {
            return new JobTicketChartBean(in);
        }

        @Override
        public JobTicketChartBean[] newArray(int size) {
            return new JobTicketChartBean[size];
        }
    };
}
