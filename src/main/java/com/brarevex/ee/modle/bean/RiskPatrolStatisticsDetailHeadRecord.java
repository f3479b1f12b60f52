/*
 * Holds a code and a list of header rows, each giving an inspection cycle, type and user name; the
 * rows implement Parcelable so the list can be written to a Parcel and rebuilt through CREATOR.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class RiskPatrolStatisticsDetailHeadRecord {

    private int code;
    /**
     * Typed as an ArrayList of a Parcelable, the form that Intent.putParcelableArrayListExtra and
     * Bundle.putParcelableArrayList accept.
     */
    private ArrayList<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public ArrayList<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean implements Parcelable {

        private String inspect_cycle;
        private String inspect_type;
        private String inspect_user_name;

        public String getInspect_type() {
            return inspect_type;
        }

        public String getInspect_user_name() {
            return inspect_user_name;
        }

        public String getInspect_cycle() {
            return inspect_cycle;
        }

        /**
         * The only constructor; it reads cycle, type and user name in the order writeToParcel
         * writes them.
         */
        protected ObjectBean(Parcel in) {
            inspect_cycle = in.readString();
            inspect_type = in.readString();
            inspect_user_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor; swapping lines here without swapping
            // them there would shift values between fields.
            dest.writeString(inspect_cycle);
            dest.writeString(inspect_type);
            dest.writeString(inspect_user_name);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row holds no file descriptors.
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
