/*
 * Groups a user name with a list of AddJobTicketToolChildBean entries and passes them between
 * components as a Parcelable. The public constructor sets only userName and toolDetailList, so
 * applyId, enterId and id stay 0 until assigned directly.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddJobTicketToolBean implements Parcelable {

    public int applyId;
    public int enterId;
    public int id;
    public String userName;
    public ArrayList<AddJobTicketToolChildBean> toolDetailList;
    public AddJobTicketToolBean(String userName, ArrayList<AddJobTicketToolChildBean> toolDetailList) {
        this.userName = userName;
        this.toolDetailList = toolDetailList;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three ints, then the name, then the list, in the order the Parcel constructor reads
     * them; a null list is written as a marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyId);
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        dest.writeString(this.userName);
        dest.writeTypedList(this.toolDetailList);
    }

    protected AddJobTicketToolBean(Parcel in) {
        this.applyId = in.readInt();
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.userName = in.readString();
        // Rebuilds each child through AddJobTicketToolChildBean.CREATOR, so that class must write
        // and read its own fields in a matching order.
        this.toolDetailList = in.createTypedArrayList(AddJobTicketToolChildBean.CREATOR);
    }

    public static final Parcelable.Creator<AddJobTicketToolBean> CREATOR = new Parcelable.Creator<AddJobTicketToolBean>() {
        @Override
        public AddJobTicketToolBean createFromParcel(Parcel source) {
            return new AddJobTicketToolBean(source);
        }

        @Override
        public AddJobTicketToolBean[] newArray(int size) {
            return new AddJobTicketToolBean[size];
        }
    };

}
