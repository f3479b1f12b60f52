/*
 * Records one signature on a stage of a work order: who signed, in which role, when, the image
 * URL, and the stage type and ticket it belongs to. It is Parcelable, so it can travel inside
 * MeasuresResultBean, which rebuilds lists of it through CREATOR.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeMeasuresSignBean implements Parcelable {

    public int enterId;
    public int id;
    public String signTime;
    public String signatureImgUrl;
    public int stageType;
    public int ticketId;
    public int userId;
    public String userName;
    public String signRoleName;

    /**
     * Empty constructor; ids stay 0 and strings stay null until assigned.
     */
    public SafeMeasuresSignBean() {
        
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine values in the order int, int, string, string, int, int, int, string, string. The
        // Parcel constructor must read them in exactly this order.
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        dest.writeString(this.signTime);
        dest.writeString(this.signatureImgUrl);
        dest.writeInt(this.stageType);
        dest.writeInt(this.ticketId);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.signRoleName);
    }

    protected SafeMeasuresSignBean(Parcel in) {
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.signTime = in.readString();
        this.signatureImgUrl = in.readString();
        this.stageType = in.readInt();
        this.ticketId = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.signRoleName = in.readString();
    }

    public static final Creator<SafeMeasuresSignBean> CREATOR = new Creator<SafeMeasuresSignBean>() {
        @Override
        public SafeMeasuresSignBean createFromParcel(Parcel source) {
            return new SafeMeasuresSignBean(source);
        }

        @Override
        public SafeMeasuresSignBean[] newArray(int size) {
            return new SafeMeasuresSignBean[size];
        }
    };
}
