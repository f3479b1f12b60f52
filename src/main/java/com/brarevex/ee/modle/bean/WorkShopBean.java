/*
 * Holds a response envelope whose object is a list of ObjectBean entries, each of which can be
 * sent through an Android Parcel. ObjectBean writes its six data fields and then the select flag
 * in one fixed order. Its Parcel constructor reads them back in that same order, so the two
 * methods must change together. CREATOR is what the platform calls to rebuild single entries or
 * arrays of them.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkShopBean{

    public int code;
    public String message;
    /**
     * Null until set, so callers iterating it must handle that case.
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

    /**
     * The only declared constructor takes a Parcel, so new instances come from CREATOR or from
     * code in this package or a subclass.
     */
    public static class ObjectBean implements Parcelable {

        private String createTime;
        private int enterId;
        private int id;
        private int orgId;
        private String orgName;
        private String updateTime;

        /**
         * This selection flag has no getter or setter, but it is still written to the parcel as
         * one byte, so it survives a round trip.
         */
        public boolean select;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeInt(this.enterId);
            dest.writeInt(this.id);
            dest.writeInt(this.orgId);
            dest.writeString(this.orgName);
            dest.writeString(this.updateTime);
            // A boolean is written as byte 1 for true and 0 for false, because it has no direct
            // write call here.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        protected ObjectBean(Parcel in) {
            this.createTime = in.readString();
            this.enterId = in.readInt();
            this.id = in.readInt();
            this.orgId = in.readInt();
            this.orgName = in.readString();
            this.updateTime = in.readString();
            // Any nonzero byte reads back as true, which matches the 1 or 0 written above.
            this.select = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ObjectBean> CREATOR = new Parcelable.Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                // The platform uses this to allocate a typed array of the requested size when it
                // reads arrays of entries; every slot starts null.
                return new ObjectBean[size];
            }
        };
    }
}
