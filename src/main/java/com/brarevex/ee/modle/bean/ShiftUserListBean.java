/*
 * Parcelable holder of one classes string. It writes and reads that single string, so the whole
 * parcel layout is one entry.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShiftUserListBean implements Parcelable {

    private String classes;

    public String getClasses() {
        return classes;
    }

    /**
     * Sole constructor, reached through CREATOR when an instance is rebuilt from a parcel.
     */
    protected ShiftUserListBean(Parcel in) {
        classes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the constructor, and newArray supports typed arrays when lists
     * of these are unmarshalled.
     */
    public static final Creator<ShiftUserListBean> CREATOR = new Creator<ShiftUserListBean>() {
        @Override
        public ShiftUserListBean createFromParcel(Parcel in) {
            return new ShiftUserListBean(in);
        }

        @Override
        public ShiftUserListBean[] newArray(int size) {
            return new ShiftUserListBean[size];
        }
    };
}
