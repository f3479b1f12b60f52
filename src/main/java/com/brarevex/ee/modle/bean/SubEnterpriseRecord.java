/*
 * Models a response of code, message and a list of named entries, each holding a people list and
 * derived sort keys. setOrganName cleans the entry name and fills pyName and firstLetter.
 * compareTo orders entries by those keys, with the '#' group first. The nested People carries
 * contact fields. Both nested types are Parcelable, and each write method's field order must match
 * its Parcel constructor.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.ArrayList;

public class SubEnterpriseRecord {

    public int code;
    public String message;
    public ArrayList<ObjectBean> object;

    public static class ObjectBean implements Parcelable, Comparable<ObjectBean> {
        public int subEnterId;
        public String subEnterName;

        public String countId;
        public String pyName;  // 名称全拼
        public char firstLetter;  // 名称首字母

        public ArrayList<People> peopleList;


        /**
         * name must be non-null. Spaces are removed before the checks, so a name of only spaces
         * ends up empty and goes to the '#' group. "x Y" gives subEnterName "xY", pyName "XY" and
         * firstLetter 'X'.
         */
        public void setOrganName(String name) {
            this.subEnterName = name.replace(" ", "");

            if (!TextUtils.isEmpty(this.subEnterName)) {
                String sortString = this.subEnterName.substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(sortString)) {
                    this.pyName = this.subEnterName.toUpperCase();
                    this.firstLetter = sortString.charAt(0);
                } else {
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(this.subEnterName);
                    if (TextUtils.isEmpty(this.pyName)) {
                        this.pyName = "#";
                        this.firstLetter = '#';
                    } else {
                        // pyName keeps the converted text even when its first character is outside
                        // A–Z; only firstLetter falls back to '#'.
                        char firstCharOfSortLetter = this.pyName.charAt(0);
                        if (firstCharOfSortLetter >= 'A' && firstCharOfSortLetter <= 'Z') {
                            this.firstLetter = firstCharOfSortLetter;
                        }else {
                            this.firstLetter = '#';
                        }
                    }
                }
            } else {
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }

        @Override
        public int compareTo(ObjectBean o) {
            // Entries in the '#' group sort before all others and are equal among themselves.
            boolean thisHash = "#".equals(this.pyName) || this.firstLetter == '#';
            boolean otherHash = "#".equals(o.pyName) || o.firstLetter == '#';
            if (thisHash || otherHash) {
                return thisHash == otherHash ? 0 : (thisHash ? -1 : 1);
            } else {
                // Different letters order by char difference: 'C' against 'A' gives 2, so 'C'
                // sorts later. The same letter orders by the full pyName string. A null pyName on
                // this side yields 0 without looking at the other bean.
                if (this.firstLetter == o.firstLetter) {
                    return this.pyName == null ? 0 : this.pyName.compareTo(o.pyName);
                } else {
                    return this.firstLetter - o.firstLetter;
                }
            }
        }


        public ObjectBean() {
        }

        /**
         * countId is neither written nor read here, so a bean rebuilt from a parcel has countId
         * null.
         */
        protected ObjectBean(Parcel in) {
            subEnterId = in.readInt();
            subEnterName = in.readString();
            pyName = in.readString();
            firstLetter = (char) in.readInt();
            peopleList = in.createTypedArrayList(People.CREATOR);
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
            dest.writeInt(subEnterId);
            dest.writeString(subEnterName);
            dest.writeString(pyName);
            // firstLetter goes out as an int because Parcel has no char writer; the constructor
            // casts it back.
            dest.writeInt((int) firstLetter);
            dest.writeTypedList(peopleList);

        }
    }

    public static class People implements Parcelable{

        public int peopleId;
        public String peopleName;
        public int enterpriseId;
        public String phone;
        public String certNum;

        /**
         * The three-field constructor below leaves phone and certNum null, and those nulls are
         * parceled and read back as null strings.
         */
        public People(int peopleId, String peopleName, int enterpriseId, String phone, String certNum) {
            this.peopleId = peopleId;
            this.peopleName = peopleName;
            this.enterpriseId = enterpriseId;
            this.phone = phone;
            this.certNum = certNum;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(peopleId);
            dest.writeString(peopleName);
            dest.writeInt(enterpriseId);
            dest.writeString(phone);
            dest.writeString(certNum);
        }

        public People(int peopleId, String peopleName, int enterpriseId) {
            this.peopleId = peopleId;
            this.peopleName = peopleName;
            this.enterpriseId = enterpriseId;
        }

        /**
         * Reads peopleId, peopleName, enterpriseId, phone and certNum in the order writeToParcel
         * writes them. A change to one method must be mirrored in the other.
         */
        protected People(Parcel in) {
            peopleId = in.readInt();
            peopleName = in.readString();
            enterpriseId = in.readInt();
            phone = in.readString();
            certNum = in.readString();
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
