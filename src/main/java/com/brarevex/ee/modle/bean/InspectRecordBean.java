/*
 * Models a reply whose object wraps a list of record entries. Each entry implements Parcelable, so
 * it can be written into a Parcel and rebuilt through CREATOR.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InspectRecordBean {

    public int code;
    public String message;
    public InspectRecordBean.ObjectBean object;

    public static class ObjectBean {

        private List<InspectRecordBean.ObjectBean.ListBean> list;

        public List<InspectRecordBean.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * The only constructor shown takes a Parcel, so the shown code creates entries only
         * through CREATOR.
         */
        public static class ListBean implements Parcelable {

            private String content;
            private int id;
            private int isUpdate;
            private String itime;
            private String majorHazardName;
            private int mid;
            private int uid;
            private String utype;

            public int getId() {
                return id;
            }

            public String getMajorHazardName() {
                return majorHazardName;
            }

            public String getContent() {
                return content;
            }

            public String getItime() {
                return itime;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public String getUtype() {
                return utype;
            }

            public int getUid() {
                return uid;
            }

            public int getMid() {
                return mid;
            }

            // Handed to the next screen as a Parcelable extra; read back in the order written.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The sequence is string, int, int, string, string, int, int, string. The Parcel
                // constructor must mirror both the order and the type, or every later field gets
                // the wrong value. Null strings survive the round trip.
                dest.writeString(content);
                dest.writeInt(id);
                dest.writeInt(isUpdate);
                dest.writeString(itime);
                dest.writeString(majorHazardName);
                dest.writeInt(mid);
                dest.writeInt(uid);
                dest.writeString(utype);
            }

            /**
             * Adding a field means adding a write and a read at the same position in both methods.
             */
            protected ListBean(Parcel in) {
                content = in.readString();
                id = in.readInt();
                isUpdate = in.readInt();
                itime = in.readString();
                majorHazardName = in.readString();
                mid = in.readInt();
                uid = in.readInt();
                utype = in.readString();
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Creates an empty array of the given size, which Parcel uses when reading
                    // arrays of entries.
                    return new ListBean[size];
                }
            };
        }
    }
}
