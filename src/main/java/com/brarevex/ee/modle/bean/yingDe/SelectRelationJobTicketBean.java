/*
 * Wraps a list of records under a code and a message. Each record is Parcelable, so it can travel
 * through an Android Parcel, but the outer wrapper is not Parcelable and cannot be parceled as a
 * whole. A record is written by writeToParcel and rebuilt by CREATOR, which calls the Parcel
 * constructor to read the fields back in the same order.
 */
package com.brarevex.ee.modle.bean.yingDe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectRelationJobTicketBean {

    public int code;
    public String message;
    /**
     * The list is null until set, and the getter returns the stored list itself, so a caller's
     * changes show up in this holder.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Parcelable {

        public String content;
        public int id;
        public String num;
        public String riskAssessment;
        public int types;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getRiskAssessment() {
            return riskAssessment;
        }

        public int getTypes() {
            return types;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setRiskAssessment(String riskAssessment) {
            this.riskAssessment = riskAssessment;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        /**
         * Returns 0, meaning no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.types);
            // writeString accepts null, so unset strings come back as null after a round trip.
            dest.writeString(this.num);
            dest.writeString(this.riskAssessment);
            dest.writeString(this.content);
        }

        /**
         * This is the only declared constructor, so the class has no no-argument constructor and
         * instances are built from a Parcel, usually through CREATOR.
         */
        protected ObjectBean(Parcel in) {
            this.id = in.readInt();
            this.types = in.readInt();
            this.num = in.readString();
            this.riskAssessment = in.readString();
            this.content = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild records; newArray only allocates an
         * array of nulls of the requested size.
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
