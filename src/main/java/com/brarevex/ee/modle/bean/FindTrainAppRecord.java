/*
 * Response with one training application record. Its ObjectBean is Parcelable so it can travel
 * between Android components in a Parcel. writeToParcel and the Parcel constructor move eighteen
 * fields in matching order, mixing ints and strings as declared, and the CREATOR rebuilds
 * instances from that stream.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FindTrainAppRecord {
    public int code;
    public String message;
    public ObjectBean object;


    public static class ObjectBean implements Parcelable {
        public int id;
        public int traiId;
        public int userId;
        public int score;
        public int enterId;
        public String quizRecord;
        public int isPass;
        public String userName;
        public String recordPhoto;
        public String userPhone;
        public String createTime;
        public String title;
        public String teacher;
        public String content;
        public String mate;
        public int totalScore;
        public int passScore;
        public String photo;


        /**
         * createFromParcel delegates to the protected Parcel constructor. newArray(n) returns an
         * array of n null slots for the platform to fill.
         */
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

        /**
         * mateAddress sits between the parcel members but is neither written nor read, so it is
         * null on a copy rebuilt from a parcel.
         */
        public Object mateAddress;
        /**
         * A parcel has no field names, so each value must be read with the same type at the same
         * position it was written. For example, quizRecord is the sixth value, a String after five
         * ints, and reading an int there would misalign every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.traiId);
            dest.writeInt(this.userId);
            dest.writeInt(this.score);
            dest.writeInt(this.enterId);
            dest.writeString(this.quizRecord);
            dest.writeInt(this.isPass);
            dest.writeString(this.userName);
            dest.writeString(this.recordPhoto);
            dest.writeString(this.userPhone);
            dest.writeString(this.createTime);
            dest.writeString(this.title);
            dest.writeString(this.teacher);
            dest.writeString(this.content);
            dest.writeString(this.mate);
            dest.writeInt(this.totalScore);
            dest.writeInt(this.passScore);
            dest.writeString(this.photo);
        }

        /**
         * Mirrors writeToParcel step for step. A new field needs an entry at the same position in
         * both methods.
         */
        protected ObjectBean(Parcel in) {
            this.id = in.readInt();
            this.traiId = in.readInt();
            this.userId = in.readInt();
            this.score = in.readInt();
            this.enterId = in.readInt();
            this.quizRecord = in.readString();
            this.isPass = in.readInt();
            this.userName = in.readString();
            this.recordPhoto = in.readString();
            this.userPhone = in.readString();
            this.createTime = in.readString();
            this.title = in.readString();
            this.teacher = in.readString();
            this.content = in.readString();
            this.mate = in.readString();
            this.totalScore = in.readInt();
            this.passScore = in.readInt();
            this.photo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
