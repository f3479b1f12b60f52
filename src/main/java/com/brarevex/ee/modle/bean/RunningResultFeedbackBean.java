/*
 * Response carrying a list of feedback entries, where each ObjectBean is Parcelable so one entry
 * can be flattened into an Android Parcel. writeToParcel and the Parcel constructor form a pair
 * that must agree field for field in type and position. CREATOR is the entry point the platform
 * calls to rebuild an instance from a parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RunningResultFeedbackBean {

    public int code;
    public String message;
    public List<RunningResultFeedbackBean.ObjectBean> object;

    public static class ObjectBean implements Parcelable {

        private String id;
        private String replyMsg;
        private int replyStatus;
        private String replyTime;
        private String warmDate;
        private String warmMsg;
        private int warmType;
        private String warmUserName;
        private String warmUserPhone;

        public String getWarmUserPhone() {
            return warmUserPhone;
        }

        public String getWarmDate() {
            return warmDate;
        }

        public String getWarmUserName() {
            return warmUserName;
        }

        public String getWarmMsg() {
            return warmMsg;
        }

        public int getWarmType() {
            return warmType;
        }

        public int getReplyStatus() {
            return replyStatus;
        }

        public String getReplyMsg() {
            return replyMsg;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getId() {
            return id;
        }

        // The warning row is handed to the feedback screen as a Parcelable extra; read back in the order written.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is id, replyMsg, replyStatus, replyTime, warmDate, warmMsg, warmType,
            // warmUserName, warmUserPhone. Adding a field means appending it here and at the same
            // position in the constructor; otherwise later values shift into the wrong fields.
            dest.writeString(id);
            dest.writeString(replyMsg);
            dest.writeInt(replyStatus);
            dest.writeString(replyTime);
            dest.writeString(warmDate);
            dest.writeString(warmMsg);
            dest.writeInt(warmType);
            dest.writeString(warmUserName);
            dest.writeString(warmUserPhone);
        }

        /**
         * This is the only constructor declared, so the class has no no-argument constructor. The
         * two ints are read with readInt at the third and seventh positions, matching the writes.
         */
        protected ObjectBean(Parcel in) {
            id = in.readString();
            replyMsg = in.readString();
            replyStatus = in.readInt();
            replyTime = in.readString();
            warmDate = in.readString();
            warmMsg = in.readString();
            warmType = in.readInt();
            warmUserName = in.readString();
            warmUserPhone = in.readString();
        }

        /**
         * Returning zero states that the parcel contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel unmarshalling finds this public static CREATOR field by name. createFromParcel
         * delegates to the Parcel constructor, and newArray lets typed arrays of entries be built.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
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
