/*
 * Holds a tool's name, count and unit as text and passes them between components as a Parcelable.
 * The count stays a String, so nothing is parsed or checked.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddInToolListBean implements Parcelable {
    public String inToolName;
    public String inToolCount;
    public String inToolUnit;

    public AddInToolListBean(String inToolName, String inToolCount, String inToolUnit) {
        this.inToolName = inToolName;
        this.inToolCount = inToolCount;
        this.inToolUnit = inToolUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, count and unit in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inToolName);
        dest.writeString(this.inToolCount);
        dest.writeString(this.inToolUnit);
    }

    protected AddInToolListBean(Parcel in) {
        this.inToolName = in.readString();
        this.inToolCount = in.readString();
        this.inToolUnit = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<AddInToolListBean> CREATOR = new Creator<AddInToolListBean>() {
        @Override
        public AddInToolListBean createFromParcel(Parcel source) {
            return new AddInToolListBean(source);
        }

        @Override
        public AddInToolListBean[] newArray(int size) {
            return new AddInToolListBean[size];
        }
    };
}
