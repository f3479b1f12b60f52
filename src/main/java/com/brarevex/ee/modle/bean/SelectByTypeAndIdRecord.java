/*
 * Holds a result made of a numeric code, a message and a list of ObjectBean entries, and each
 * entry can be written into an Android Parcel and rebuilt from one. ObjectBean.writeToParcel
 * writes its fields in a fixed sequence, the protected Parcel constructor reads them back in that
 * same sequence, and CREATOR hands that constructor to the platform, so these three must change
 * together. The outer class is not Parcelable, so only single entries or arrays and lists of them
 * can pass through a Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SelectByTypeAndIdRecord {

    public int code;
    public String message;
    public ArrayList<ObjectBean> object;

    public static class ObjectBean implements Parcelable{

        public int checkType;
        public String content;
        public String createDate;
        public int enterpriseId;
        public int id;
        public int isPhone;
        public int zyType;
        public String riskLevel;
        public int isPhoto;
        public ArrayList<String> localList;
        public ArrayList<String> netList;
        /**
         * Objects made with the no-argument constructor start with an empty string here. The
         * Parcel constructor overwrites it with whatever was written, so a null set before writing
         * comes back as null.
         */
        public String inspectResult = "";
        public List<String> inspectUrl;
        public String inspectDesc;
        public int hasPhoto;
        public int hasDanger;
        public HiddenDangers hiddenDangers;
        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * isSelected is the only field reached through a getter and setter; all other fields are
         * read and assigned directly.
         */
        public String isSelected;

        public ObjectBean(){}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.checkType);
            dest.writeString(this.content);
            dest.writeString(this.createDate);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.id);
            dest.writeInt(this.isPhone);
            dest.writeInt(this.zyType);
            dest.writeString(this.riskLevel);
            dest.writeInt(this.isPhoto);
            dest.writeStringList(localList);
            dest.writeStringList(netList);
            dest.writeString(inspectResult);
            dest.writeStringList(inspectUrl);
            dest.writeString(inspectDesc);
            dest.writeInt(hasPhoto);
            dest.writeInt(hasDanger);
            dest.writeParcelable(hiddenDangers,flags);
            dest.writeString(isSelected);
        }

        protected ObjectBean(Parcel in) {
            this.checkType = in.readInt();
            this.content = in.readString();
            this.createDate = in.readString();
            this.enterpriseId = in.readInt();
            this.id = in.readInt();
            this.isPhone = in.readInt();
            this.zyType = in.readInt();
            this.riskLevel = in.readString();
            this.isPhoto = in.readInt();
            this.localList = in.createStringArrayList();
            this.netList = in.createStringArrayList();
            this.inspectResult = in.readString();
            // The field is declared as List, but it is rebuilt here as an ArrayList.
            this.inspectUrl = in.createStringArrayList();
            this.inspectDesc = in.readString();
            this.hasPhoto = in.readInt();
            this.hasDanger=in.readInt();
            this.hiddenDangers=in.readParcelable(HiddenDangers.class.getClassLoader());
            this.isSelected=in.readString();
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
