/*
 * Carries one tool record with entry and exit times, the list of tools taken in and the list of
 * tools brought out, and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order: two strings, the in-tool list, the
 * out-tool list, then the int. The CREATOR is what Android calls to rebuild an instance from a
 * parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddJobTicketToolChildBean implements Parcelable {
    public String inTime;
    public String outTime;
    public ArrayList<AddInToolListBean> zyLimitInToolList;
    public ArrayList<AddOutToolListBean> zyLimitOutToolList;
    /**
     * The public constructor does not set this field, so a newly built instance has 0 here until a
     * caller assigns it.
     */
    public int isOldData;

    public AddJobTicketToolChildBean(String inTime, String outTime, ArrayList<AddInToolListBean> zyLimitInToolList,
                                     ArrayList<AddOutToolListBean> zyLimitOutToolList) {
        this.inTime = inTime;
        this.outTime = outTime;
        this.zyLimitInToolList = zyLimitInToolList;
        this.zyLimitOutToolList = zyLimitOutToolList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.inTime);
        parcel.writeString(this.outTime);
        parcel.writeTypedList(this.zyLimitInToolList);
        parcel.writeTypedList(this.zyLimitOutToolList);
        parcel.writeInt(this.isOldData);
    }

    protected AddJobTicketToolChildBean(Parcel in) {
        this.inTime = in.readString();
        this.outTime = in.readString();
        this.zyLimitInToolList = in.createTypedArrayList(AddInToolListBean.CREATOR);
        this.zyLimitOutToolList =  in.createTypedArrayList(AddOutToolListBean.CREATOR);
        this.isOldData = in.readInt();
    }

    public static final Parcelable.Creator<AddJobTicketToolChildBean> CREATOR = new Parcelable.Creator<AddJobTicketToolChildBean>() {
        @Override
        public AddJobTicketToolChildBean createFromParcel(Parcel source) {
            return new AddJobTicketToolChildBean(source);
        }

        @Override
        public AddJobTicketToolChildBean[] newArray(int size) {
            return new AddJobTicketToolChildBean[size];
        }
    };
}
