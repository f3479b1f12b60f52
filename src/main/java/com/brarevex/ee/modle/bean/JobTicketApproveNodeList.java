/*
 * Carries eleven public fields, six ints and five Strings, and implements Android's Parcelable so
 * it can be passed through a Parcel. writeToParcel writes the fields one after another, and the
 * protected constructor reads them back in exactly the same order and with the same types. CREATOR
 * is the entry point Android uses to rebuild instances or typed arrays. A Parcel holds no field
 * names, so any change to one side's order or types must be made on the other side too, or values
 * land in the wrong fields.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JobTicketApproveNodeList implements Parcelable{

    public int applyId;
    public String approveDate;
    public int approveId;
    public int id;
    public String message;
    public String sign;
    public String photo;
    public int status;
    public int type;
    public int userId;
    public String userName;

    /**
     * Builds an empty instance in which the ints are 0 and the Strings are null.
     */
    public JobTicketApproveNodeList() {

    }


    /**
     * Write order: applyId, approveDate, approveId, id, message, sign, photo, status, type,
     * userId, userName. writeString accepts null, and readString then returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyId);
        dest.writeString(this.approveDate);
        dest.writeInt(this.approveId);
        dest.writeInt(this.id);
        dest.writeString(this.message);
        dest.writeString(this.sign);
        dest.writeString(this.photo);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror writeToParcel read for read; for example, swapping approveId and id on one side
     * alone would silently exchange their values.
     */
    protected JobTicketApproveNodeList(Parcel in) {
        this.applyId = in.readInt();
        this.approveDate = in.readString();
        this.approveId = in.readInt();
        this.id = in.readInt();
        this.message = in.readString();
        this.sign = in.readString();
        this.photo = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
    }

    /**
     * Android reads this static field by name when it unparcels the class, so it must stay public,
     * static and final.
     */
    public static final Creator<JobTicketApproveNodeList> CREATOR = new Creator<JobTicketApproveNodeList>() {
        @Override
        public JobTicketApproveNodeList createFromParcel(Parcel source) {
            return new JobTicketApproveNodeList(source);
        }

        @Override
        public JobTicketApproveNodeList[] newArray(int size) {
            return new JobTicketApproveNodeList[size];
        }
    };
}
