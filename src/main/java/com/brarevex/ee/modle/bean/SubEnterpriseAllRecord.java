/*
 * Models a response holding a code, a message and a list of named entries, each with a people list
 * and two sort keys. setName strips spaces from an entry's name and derives pyName and
 * firstLetter. compareTo then uses those keys to order entries: the '#' group first, then by
 * letter, then by pyName. Entries and people are Parcelable, so each write method and its Parcel
 * constructor must keep the same field order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.ArrayList;

public class SubEnterpriseAllRecord {

    public int code;
    public String message;
    public ArrayList<ObjectBean> object;

    public static class ObjectBean implements Parcelable, Comparable<ObjectBean> {

        public int id;
        public String name;
        public String countId;
        public String pyName;  // 名称全拼
        public char firstLetter;  // 名称首字母

        public ArrayList<SubEnterpriseRecord.People> peopleList;

        /**
         * name must be non-null, since replace is called on it directly. Only ASCII spaces are
         * removed: "Ab c" becomes "Abc", giving pyName "ABC" and firstLetter 'A'.
         */
        public void setName(String name) {
            this.name = name.replace(" ", "");

            if (!TextUtils.isEmpty(this.name)) {
                String sortString = this.name.substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(sortString)) {
                    this.pyName = this.name.toUpperCase();
                    this.firstLetter = sortString.charAt(0);
                } else {
                    // A first character outside A–Z, such as a digit, sends the whole name through
                    // PinYinUtil, and the converted text becomes pyName.
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(this.name);
                    if (TextUtils.isEmpty(this.pyName)) {
                        this.pyName = "#";
                        this.firstLetter = '#';
                    } else {
                        char firstCharOfSortLetter = this.pyName.charAt(0);
                        // If the converted text starts outside A–Z, pyName keeps that text but
                        // firstLetter becomes '#'. That alone puts the entry in compareTo's '#'
                        // group.
                        if (firstCharOfSortLetter >= 'A' && firstCharOfSortLetter <= 'Z') {
                            this.firstLetter = firstCharOfSortLetter;
                        }else {
                            this.firstLetter = '#';
                        }
                    }
                }
            } else {
                // An empty name, including one made only of spaces, lands in the '#' group.
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }

        @Override
        public int compareTo(ObjectBean o) {
            // An entry in the '#' group sorts before entries outside it; two entries in the '#'
            // group compare as equal.
            boolean thisInHashGroup = "#".equals(this.pyName) || this.firstLetter == '#';
            boolean otherInHashGroup = "#".equals(o.pyName) || o.firstLetter == '#';
            // A bean never passed through setName has firstLetter of char value 0 and a null
            // pyName. It stays out of the '#' group and, because 0 is below 'A', sorts ahead of
            // lettered entries.
            if (thisInHashGroup || otherInHashGroup) {
                return thisInHashGroup == otherInHashGroup ? 0 : (thisInHashGroup ? -1 : 1);
            } else {
                if (this.firstLetter == o.firstLetter) {
                    // The same letter falls back to String order on the full spelling, so "ZHANG"
                    // precedes "ZHAO" because 'N' is below 'O'.
                    return this.pyName == null ? 0 : this.pyName.compareTo(o.pyName);
                } else {
                    return this.firstLetter - o.firstLetter;
                }
            }
        }

        public ObjectBean() {
        }

        /**
         * Reads fields in the order writeToParcel writes them. name is stored as read and not
         * rerun through setName, so the sort keys come from the parcel.
         */
        protected ObjectBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            countId = in.readString();
            pyName = in.readString();
            firstLetter = (char) in.readInt();
            // Elements are SubEnterpriseRecord.People, so that type's CREATOR has to match the
            // order its writeToParcel uses.
            peopleList = in.createTypedArrayList(SubEnterpriseRecord.People.CREATOR);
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(countId);
            dest.writeString(pyName);
            // Parcel has no char writer, so firstLetter travels as an int and the constructor
            // casts it back.
            dest.writeInt((int) firstLetter);
            dest.writeTypedList(peopleList);
        }
    }

    public static class People implements Parcelable{

        public int peopleId;
        public String peopleName;
        public int enterpriseId;

        public People(int peopleId, String peopleName, int enterpriseId) {
            this.peopleId = peopleId;
            this.peopleName = peopleName;
            this.enterpriseId = enterpriseId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(peopleId);
            dest.writeString(peopleName);
            dest.writeInt(enterpriseId);
        }

        protected People(Parcel in) {
            peopleId = in.readInt();
            peopleName = in.readString();
            enterpriseId = in.readInt();
        }

        public static final Creator<People> CREATOR = new Creator<People>() {
            @Override
            public People createFromParcel(Parcel in) {
                return new People(in);
            }

            @Override
            public People[] newArray(int size) {
                return new People[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
