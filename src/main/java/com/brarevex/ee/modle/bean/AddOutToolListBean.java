/*
 * Describes one tool by name, count and unit, all as strings, and can be passed between Android
 * components as a Parcelable. The three strings are written and read in the same order: name,
 * count, unit. The CREATOR uses the Parcel constructor, and the job ticket tool beans call it
 * through createTypedArrayList to rebuild their out-tool list items.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOutToolListBean implements Parcelable {
    public String outToolName;
    public String outToolCount;
    public String outToolUnit;

    public AddOutToolListBean(String outToolName, String outToolCount,String outToolUnit) {
        this.outToolName = outToolName;
        this.outToolCount = outToolCount;
        this.outToolUnit = outToolUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.outToolName);
        parcel.writeString(this.outToolCount);
        parcel.writeString(this.outToolUnit);
    }

    protected AddOutToolListBean(Parcel in) {
        this.outToolName = in.readString();
        this.outToolCount = in.readString();
        this.outToolUnit = in.readString();
    }

    public static final Creator<AddOutToolListBean> CREATOR = new Creator<AddOutToolListBean>() {
        @Override
        public AddOutToolListBean createFromParcel(Parcel source) {
            return new AddOutToolListBean(source);
        }

        @Override
        public AddOutToolListBean[] newArray(int size) {
            return new AddOutToolListBean[size];
        }
    };
}
