/*
 * Carries a response envelope whose object is a list of people rows, each with ids, an isHead flag
 * held as int, a types string and a user name. Only the row class can be passed through an Android
 * Parcel: writeToParcel writes the six fields in a fixed order and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The envelope itself has no parcel support.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MaintenancePeopleBean {

    public int code;
    public String message;
    /**
     * A list, so callers can receive zero or many rows, and null when no list was set.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Parcelable {
        private int enterId;
        private int id;
        private int isHead;
        private String types;
        private int userId;
        private String userName;

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsHead() {
            return isHead;
        }

        public void setIsHead(int isHead) {
            this.isHead = isHead;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Reads must follow exactly the order and types that writeToParcel uses; swapping two int
         * reads would silently put values in the wrong fields. Declaring this constructor also
         * removes the implicit no-argument one.
         */
        protected ObjectBean(Parcel in) {
            enterId = in.readInt();
            id = in.readInt();
            isHead = in.readInt();
            types = in.readString();
            userId = in.readInt();
            userName = in.readString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(enterId);
            dest.writeInt(id);
            dest.writeInt(isHead);
            dest.writeString(types);
            dest.writeInt(userId);
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row carries only ints and Strings, with no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field to rebuild rows, including typed arrays through
         * newArray.
         */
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
