/*
 * Holds an opinion text, a signature URL string and a boolean state, and makes them parcelable so
 * the object can be handed between Android components. Both parcel methods handle the fields in
 * the order opinion, signUrl, state.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTicketCheckBean implements Parcelable {

    private String opinion;
    private String signUrl;
    private boolean state;

    /**
     * This empty constructor builds an instance field by field through the setters; the Parcel
     * constructor is used only for rebuilding.
     */
    public WorkTicketCheckBean() {
    }

    public String getOpinion() {
        return opinion;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public boolean isState() {
        return state;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setState(boolean state) {
        this.state = state;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.opinion);
        dest.writeString(this.signUrl);
        // The state flag is written as byte 1 or 0, and the constructor below treats any nonzero
        // byte as true.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    protected WorkTicketCheckBean(Parcel in) {
        this.opinion = in.readString();
        this.signUrl = in.readString();
        this.state = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkTicketCheckBean> CREATOR = new Parcelable.Creator<WorkTicketCheckBean>() {
        @Override
        public WorkTicketCheckBean createFromParcel(Parcel source) {
            return new WorkTicketCheckBean(source);
        }

        @Override
        public WorkTicketCheckBean[] newArray(int size) {
            return new WorkTicketCheckBean[size];
        }
    };
}
