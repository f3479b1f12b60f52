/*
 * Holds a response whose object wraps a page count and a list of ObjectBean entries. ObjectBean
 * can be packed into an Android Parcel and rebuilt from it. writeToParcel writes its fields in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR links the
 * two for the framework.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeetingsRecord {

    public int code;
    public String message;
    public Objects object;

    public static class ObjectBean implements Parcelable {

        public List<Object> hiddenDangerVOS;
        public int id;
        public int state;
        public int enterpriseId;
        public int isDeleted;
        public String title;
        public String planStartTime;
        public String planEndTime;
        public int speakerId;
        public String speakerName;
        public int leaderId;
        public String leaderName;
        public String address;
        public int peopleCount;
        public String signIn;
        public String signOut;
        public int isJoin;
        public int isOrgan;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one method without the other shifts every later read, for example
         * making a readInt land on string data. This is the only declared constructor, so callers
         * cannot use new ObjectBean().
         */
        protected ObjectBean(Parcel in) {
            id = in.readInt();
            state = in.readInt();
            enterpriseId = in.readInt();
            isDeleted = in.readInt();
            title = in.readString();
            planStartTime = in.readString();
            planEndTime = in.readString();
            speakerId = in.readInt();
            speakerName = in.readString();
            leaderId = in.readInt();
            leaderName = in.readString();
            address = in.readString();
            peopleCount = in.readInt();
            signIn = in.readString();
            signOut = in.readString();
            isJoin = in.readInt();
            isOrgan = in.readInt();
        }

        /**
         * Writes four ints, three strings, an int, a string, an int, two strings, an int, two
         * strings and two ints; the constructor must mirror this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(state);
            dest.writeInt(enterpriseId);
            dest.writeInt(isDeleted);
            dest.writeString(title);
            dest.writeString(planStartTime);
            dest.writeString(planEndTime);
            dest.writeInt(speakerId);
            dest.writeString(speakerName);
            dest.writeInt(leaderId);
            dest.writeString(leaderName);
            dest.writeString(address);
            dest.writeInt(peopleCount);
            dest.writeString(signIn);
            dest.writeString(signOut);
            dest.writeInt(isJoin);
            dest.writeInt(isOrgan);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name when rebuilding an object from a Parcel; it
         * hands the work to the protected constructor.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new ObjectBean[size];
            }
        };
    }

    /**
     * Holds one page's list and a pages count as public fields with no checks; they stay null and
     * 0 until assigned.
     */
    public static class Objects {

        public List<ObjectBean> list;
        public int pages;
    }
}
