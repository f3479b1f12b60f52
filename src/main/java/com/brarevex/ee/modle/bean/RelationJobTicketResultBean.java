/*
 * Holds one job-ticket record in five public fields and can pass it between Android components in
 * a Parcel. writeToParcel flattens the fields, and CREATOR rebuilds an instance from them.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationJobTicketResultBean implements Parcelable {

    public int id;
    public String type;
    public String num;
    public int types;
    public int isDelete;

    /**
     * Writes the fields in the order id, type, num, types, isDelete. The Parcel constructor reads
     * them back in that same order, so reordering either side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.num);
        dest.writeInt(this.types);
        dest.writeInt(this.isDelete);
    }

    public RelationJobTicketResultBean() {}

    /**
     * Leaves types and isDelete at their default of 0.
     */
    public RelationJobTicketResultBean(int id, String type, String num) {
        this.id = id;
        this.type = type;
        this.num = num;
    }

    protected RelationJobTicketResultBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.num = in.readString();
        this.types = in.readInt();
        this.isDelete = in.readInt();
    }

    public static final Parcelable.Creator<RelationJobTicketResultBean> CREATOR = new Parcelable.Creator<RelationJobTicketResultBean>() {
        @Override
        public RelationJobTicketResultBean createFromParcel(Parcel source) {
            return new RelationJobTicketResultBean(source);
        }

        @Override
        public RelationJobTicketResultBean[] newArray(int size) {
            return new RelationJobTicketResultBean[size];
        }
    };

    /**
     * Zero signals that no flattened field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
