/*
 * Describes a paged response: a code and message, then an ObjectBean with page counters and a list
 * of ListBean rows. ListBean can be passed between Android components through a Parcel:
 * writeToParcel writes its values in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR lets the platform build single instances and arrays.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchAttendanceRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public List<ListBean> list;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public List<Integer> navigatepageNums;
        public int nextPage;
        /**
         * Pagination values are stored as received; nothing here checks that pageNum, pages, size
         * and total agree.
         */
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;

        /**
         * Declaring only the Parcel constructor removes Java's default no-argument one, so code
         * outside the package and subclasses gets instances through CREATOR.
         */
        public static class ListBean implements Parcelable {
            public int id;
            public int enterpriseId;
            public int stuId;
            public String type;
            public String leaveType;
            public String leaveReason;
            public int grade;
            public int orders;
            public String name;
            public int directorId;
            public String directorName;
            public String startTime;
            public String endTime;
            public Object happenTime;
            public String callback;
            public int status;
            public String createTime;
            public String guardian;
            public String guardianPhone;

            /**
             * Must mirror writeToParcel exactly: eighteen reads of ints and strings in the same
             * order. Inserting, dropping or swapping one shifts every later read; for example,
             * reading name before orders would take a string slot as an int.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                enterpriseId = in.readInt();
                stuId = in.readInt();
                type = in.readString();
                leaveType = in.readString();
                leaveReason = in.readString();
                grade = in.readInt();
                orders = in.readInt();
                name = in.readString();
                directorId = in.readInt();
                directorName = in.readString();
                startTime = in.readString();
                endTime = in.readString();
                callback = in.readString();
                status = in.readInt();
                createTime = in.readString();
                guardian = in.readString();
                guardianPhone = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(enterpriseId);
                dest.writeInt(stuId);
                dest.writeString(type);
                dest.writeString(leaveType);
                dest.writeString(leaveReason);
                dest.writeInt(grade);
                dest.writeInt(orders);
                dest.writeString(name);
                dest.writeInt(directorId);
                dest.writeString(directorName);
                dest.writeString(startTime);
                dest.writeString(endTime);
                dest.writeString(callback);
                dest.writeInt(status);
                dest.writeString(createTime);
                dest.writeString(guardian);
                dest.writeString(guardianPhone);
            }

            @Override
            public int describeContents() {
                // 0 means no contents need special handling such as file descriptors, and none of
                // the fields hold one.
                return 0;
            }

            /**
             * Parcelable needs a public static field with this exact name; the platform looks it
             * up to rebuild ListBean objects.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Only allocates an array of nulls of the given size; filling it is left to
                    // the caller.
                    return new ListBean[size];
                }
            };
        }
    }
}
