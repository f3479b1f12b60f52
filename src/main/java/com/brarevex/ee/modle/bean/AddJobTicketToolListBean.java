/*
 * Holds a tool record for a job ticket and moves it between Android components as a Parcelable.
 * The record is either the entry side (user name, entry time, tools taken in) or the exit side
 * (exit time, tools brought out). Each public constructor fills only one side, which leaves the
 * other side's fields null and the three int ids at 0. Serialization writes three ints, three
 * strings and two typed lists in a fixed order, and the Parcel constructor reads them back in that
 * same order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddJobTicketToolListBean implements Parcelable {
    public int applyId;
    public int enterId;
    public int id;
    public String userName;
    public String inTime;
    public String outTime;
    public ArrayList<AddInToolListBean> zyLimitInToolList;
    public ArrayList<AddOutToolListBean> zyLimitOutToolList;

    public AddJobTicketToolListBean(String userName, String inTime,ArrayList<AddInToolListBean> zyLimitInToolList) {
        this.userName = userName;
        this.inTime = inTime;
        this.zyLimitInToolList = zyLimitInToolList;
    }

    public AddJobTicketToolListBean(String outTime,ArrayList<AddOutToolListBean> zyLimitOutToolList) {
        this.outTime = outTime;
        this.zyLimitOutToolList = zyLimitOutToolList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.applyId);
        parcel.writeInt(this.enterId);
        parcel.writeInt(this.id);
        parcel.writeString(this.userName);
        parcel.writeString(this.inTime);
        parcel.writeString(this.outTime);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so the
        // unused side comes back from the round trip as null rather than empty.
        parcel.writeTypedList(this.zyLimitInToolList);
        parcel.writeTypedList(this.zyLimitOutToolList);
    }

    protected AddJobTicketToolListBean(Parcel in) {
        this.applyId = in.readInt();
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.userName = in.readString();
        this.inTime = in.readString();
        this.outTime = in.readString();
        this.zyLimitInToolList = in.createTypedArrayList(AddInToolListBean.CREATOR);
        this.zyLimitOutToolList =  in.createTypedArrayList(AddOutToolListBean.CREATOR);
    }

    public static final Parcelable.Creator<AddJobTicketToolListBean> CREATOR = new Parcelable.Creator<AddJobTicketToolListBean>() {
        @Override
        public AddJobTicketToolListBean createFromParcel(Parcel source) {
            return new AddJobTicketToolListBean(source);
        }

        @Override
        public AddJobTicketToolListBean[] newArray(int size) {
            return new AddJobTicketToolListBean[size];
        }
    };
}
