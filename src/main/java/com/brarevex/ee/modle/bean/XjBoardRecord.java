/*
 * Holds a response envelope whose object is a list of ObjectBean rows, each a set of public
 * counters and names that can be written to and rebuilt from an Android Parcel. writeToParcel and
 * the Parcel constructor go through all sixteen fields in the same order, mixing ints and strings.
 * A field added to one method must be added at the same position in the other, or every later read
 * picks up the wrong value.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class XjBoardRecord{

    public int code;
    public String message;
    /**
     * Null until set.
     */
    public ArrayList<ObjectBean> object;

    /**
     * Every field is public and has no accessors, so callers read and write the counters directly;
     * the only declared constructor takes a Parcel.
     */
    public static class ObjectBean implements Parcelable {

        public int finishTask;
        public int id;
        public int monthTask;
        public int overDueTask;
        public String orgCode;
        public int orgId;
        public String organName;
        public int monthHiddenDanger;
        public int overDueHiddenDanger;
        public int rectifyHiddenDanger;
        public int unFinishTask;
        public int unRectifyHiddenDanger;
        public int userId;
        public String userName;
        public String enterpriseId;
        public String enterpriseName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.finishTask);
            dest.writeInt(this.id);
            dest.writeInt(this.monthTask);
            dest.writeInt(this.overDueTask);
            // orgCode is the first string in the sequence; reading an int at this position instead
            // would misalign every field after it.
            dest.writeString(this.orgCode);
            dest.writeInt(this.orgId);
            dest.writeString(this.organName);
            dest.writeInt(this.monthHiddenDanger);
            dest.writeInt(this.overDueHiddenDanger);
            dest.writeInt(this.rectifyHiddenDanger);
            dest.writeInt(this.unFinishTask);
            dest.writeInt(this.unRectifyHiddenDanger);
            dest.writeInt(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.enterpriseId);
            // enterpriseId is a String, unlike the int ids above, so it is written with
            // writeString and must be read back with readString.
            dest.writeString(this.enterpriseName);
        }

        protected ObjectBean(Parcel in) {
            this.finishTask = in.readInt();
            this.id = in.readInt();
            this.monthTask = in.readInt();
            this.overDueTask = in.readInt();
            this.orgCode = in.readString();
            this.orgId = in.readInt();
            this.organName = in.readString();
            this.monthHiddenDanger = in.readInt();
            this.overDueHiddenDanger = in.readInt();
            this.rectifyHiddenDanger = in.readInt();
            this.unFinishTask = in.readInt();
            this.unRectifyHiddenDanger = in.readInt();
            this.userId = in.readInt();
            this.userName = in.readString();
            this.enterpriseId = in.readString();
            this.enterpriseName = in.readString();
        }

        public static final Parcelable.Creator<ObjectBean> CREATOR = new Parcelable.Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };


    }
}
