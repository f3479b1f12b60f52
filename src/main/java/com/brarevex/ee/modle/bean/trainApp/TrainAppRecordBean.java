/*
 * Holds a response with an int code, a message string and one nested ObjectBean. ObjectBean's
 * three strings can be written to an Android Parcel and rebuilt from it through CREATOR, which
 * calls the Parcel constructor.
 */
package com.brarevex.ee.modle.bean.trainApp;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainAppRecordBean {

    public int code;
    public String message;
    public ObjectBean object;


    /**
     * ObjectBean declares only the Parcel constructor, so code in this class builds instances only
     * through CREATOR.
     */
    public static class ObjectBean implements Parcelable {


        public String userName;
        public String countId;
        public String passNum;

        /**
         * Reads userName, countId and passNum in the same order writeToParcel writes them;
         * changing one order without the other would put the values into the wrong fields.
         */
        protected ObjectBean(Parcel in) {
            userName = in.readString();
            countId = in.readString();
            passNum = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeString(countId);
            dest.writeString(passNum);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds only strings and no file descriptors.
            return 0;
        }

        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };
    }
}
