/*
 * Wraps a response carrying a code, a message and a list of rows, each row Parcelable so it can be
 * passed between Android components. writeToParcel writes nine of the row's fields, and the Parcel
 * constructor reads them back in that same sequence.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DirectorListRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean implements Parcelable {

        /**
         * createTime and handled are typed Object and are not written to the parcel, so a row
         * rebuilt from a Parcel has both null.
         */
        public Object createTime;
        public int directorId;
        public String directorName;
        public int enterpriseId;
        public int grade;
        public Object handled;
        public int id;
        public String no;
        public int orders;
        public int stuNum;
        public int years;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence starts with id and enterpriseId rather than following declaration
         * order; the reads below must follow this sequence, not the field list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.years);
            dest.writeString(this.no);
            dest.writeInt(this.grade);
            dest.writeInt(this.orders);
            dest.writeInt(this.directorId);
            dest.writeString(this.directorName);
            dest.writeInt(this.stuNum);
        }

        /**
         * Protected and the only constructor, so rows come from CREATOR or from code in this
         * package and its subclasses.
         */
        protected ObjectBean(Parcel in) {

            this.id = in.readInt();
            this.enterpriseId = in.readInt();
            this.years = in.readInt();
            this.no = in.readString();
            this.grade = in.readInt();
            this.orders = in.readInt();
            this.directorId = in.readInt();
            this.directorName = in.readString();
            this.stuNum = in.readInt();
        }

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
