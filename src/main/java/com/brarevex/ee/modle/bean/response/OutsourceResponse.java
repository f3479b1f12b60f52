/*
 * Envelope whose object is a list of person records holding company, contact, identity,
 * qualification, insurance and remark text. Each record implements Parcelable. writeToParcel
 * writes all twelve fields in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Adding or reordering a field therefore has to
 * change both together.
 */
package com.brarevex.ee.modle.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OutsourceResponse {

    public int code;
    public String message;
    public List<OutsourceResponse.ObjectBean> object;

    public static class ObjectBean implements Parcelable {

        private String attrsDef;
        private String certNo;
        private String companyName;
        /**
         * id is a long, unlike the int ids elsewhere, so it must be written with writeLong and
         * read with readLong. Using an int read here would shift every later field to the wrong
         * offset.
         */
        private long id;
        private String idCard;
        private String insurance;
        private int isHead;
        private String name;
        private String phone;
        private String qualification;
        private String remark;
        private String workType;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getWorkType() {
            return workType;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsHead() {
            return isHead;
        }

        public String getQualification() {
            return qualification;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getAttrsDef() {
            return attrsDef;
        }

        public long getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        // Handed to the next screen as a Parcelable extra; read back in the order written.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so absent text fields
            // survive the round trip.
            dest.writeString(attrsDef);
            dest.writeString(certNo);
            dest.writeString(companyName);
            dest.writeLong(id);
            dest.writeString(idCard);
            dest.writeString(insurance);
            dest.writeInt(isHead);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(qualification);
            dest.writeString(remark);
            dest.writeString(workType);
        }

        /**
         * As the only declared constructor, it removes Java's implicit no-arg constructor; on the
         * Parcelable path, CREATOR builds instances by calling this.
         */
        protected ObjectBean(Parcel in) {
            attrsDef = in.readString();
            certNo = in.readString();
            companyName = in.readString();
            id = in.readLong();
            idCard = in.readString();
            insurance = in.readString();
            isHead = in.readInt();
            name = in.readString();
            phone = in.readString();
            qualification = in.readString();
            remark = in.readString();
            workType = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel contents hold no file descriptors.
            return 0;
        }

        /**
         * Android finds this public static CREATOR field by name to rebuild ObjectBean instances
         * and arrays from a Parcel.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the caller to fill.
                return new ObjectBean[size];
            }
        };
    }
}
