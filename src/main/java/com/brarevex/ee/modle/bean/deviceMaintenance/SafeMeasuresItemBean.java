package com.brarevex.ee.modle.bean.deviceMaintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeMeasuresItemBean implements Parcelable {

    public int checkStatus;
    public int configId;
    public String content;
    public String customInput;
    public int enterId;
    /**
     * Boxed Integer, unlike the int ids in this class. It may be null, and a Parcel round trip
     * keeps null.
     */
    public Integer id;
    public int measureType;
    public int ticketId;

    public SafeMeasuresItemBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values: two ints, two strings, an int, the id as a nullable value, then two
     * ints. The Parcel constructor reads
     * them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkStatus);
        dest.writeInt(this.configId);
        dest.writeString(this.content);
        dest.writeString(this.customInput);
        dest.writeInt(this.enterId);
        dest.writeValue(this.id);
        dest.writeInt(this.measureType);
        dest.writeInt(this.ticketId);
    }

    /**
     * Must mirror writeToParcel field by field. Any field added to one side must be added to the
     * other at the same position.
     */
    protected SafeMeasuresItemBean(Parcel in) {
        this.checkStatus = in.readInt();
        this.configId = in.readInt();
        this.content = in.readString();
        this.customInput = in.readString();
        this.enterId = in.readInt();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.measureType = in.readInt();
        this.ticketId = in.readInt();
    }

    public static final Parcelable.Creator<SafeMeasuresItemBean> CREATOR = new Parcelable.Creator<SafeMeasuresItemBean>() {
        @Override
        public SafeMeasuresItemBean createFromParcel(Parcel source) {
            return new SafeMeasuresItemBean(source);
        }

        @Override
        public SafeMeasuresItemBean[] newArray(int size) {
            return new SafeMeasuresItemBean[size];
        }
    };
}
