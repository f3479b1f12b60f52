package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamStaticsRecord {

    public String message;
    public ObjectBean object;
    public int code;

    public static class ObjectBean implements Parcelable {

        public int participation;
        public int acceptability; //合格
        public int noAcceptability; //不合格

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes acceptability, noAcceptability, then participation; the Parcel constructor reads
         * in this same order, so reordering either side swaps the values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.acceptability);
            dest.writeInt(this.noAcceptability);
            dest.writeInt(this.participation);
        }

        /**
         * This is the only constructor, so code outside the package and subclasses gets instances
         * through CREATOR.
         */
        protected ObjectBean(Parcel in) {
            this.acceptability = in.readInt();
            this.noAcceptability = in.readInt();
            this.participation = in.readInt();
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
