/*
 * Carries one record's public fields and flattens them to and from an Android Parcel; its only
 * constructor reads from a Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TraiMateBean implements Parcelable {

    public int id;
    public String attr;
    public String name;
    public String pyName;
    public int enterId;
    public String attrCate;
    public int createId;
    public String createName;
    public String firstLetter;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with ints and Strings
     * interleaved; changing the order in only one of the two methods shifts every later value.
     */
    protected TraiMateBean(Parcel in) {
        id = in.readInt();
        attr = in.readString();
        name = in.readString();
        pyName = in.readString();
        enterId = in.readInt();
        attrCate = in.readString();
        createId = in.readInt();
        createName = in.readString();
        firstLetter = in.readString();
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(attr);
        dest.writeString(name);
        dest.writeString(pyName);
        dest.writeInt(enterId);
        dest.writeString(attrCate);
        dest.writeInt(createId);
        dest.writeString(createName);
        dest.writeString(firstLetter);
    }

    /**
     * Android finds this field by name to rebuild instances; newArray gives an array whose slots
     * are all null.
     */
    public static final Creator<TraiMateBean> CREATOR = new Creator<TraiMateBean>() {
        @Override
        public TraiMateBean createFromParcel(Parcel in) {
            return new TraiMateBean(in);
        }

        @Override
        public TraiMateBean[] newArray(int size) {
            return new TraiMateBean[size];
        }
    };
}
