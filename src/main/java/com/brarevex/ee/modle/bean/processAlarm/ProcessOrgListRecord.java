/*
 * Carries a list of organisation records and prepares each one for alphabetical grouping.
 * setOrganName removes spaces from a name, stores the result as deptName, and derives an
 * upper-case sort key pyName plus a one-character index letter firstLetter. When the first
 * character is not a Latin letter, the whole name goes through PinYinUtil's conversion. compareTo
 * orders records by pyName, so a list can be sorted once every element has been through
 * setOrganName. ObjectBean is also Parcelable and writes every field, derived ones included, so
 * records handed between Android components keep their sort keys.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

/**
 * Public fields with no accessors; object is null until assigned.
 */
public class ProcessOrgListRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean implements Parcelable, Comparable<ObjectBean> {
        public String appoName;
        public String areaCode;
        public int complete;
        public int enterpriseId;
        public String enterpriseName;
        public int id;
        public int isDeleted;
        public int isSuper;
        public String latitude;
        public String longitude;
        public int orgLevel;
        public String organCode;
        public String organName;
        public String organShortName;
        public String parentCode;
        public String permissionCode;
        public String remark;
        public int responsiblePerson;
        public int safetySupervisionDepartment;
        public int subordinatesCount;
        public int totalTask;
        public int userId;
        public String userName;

        /**
         * Null until setOrganName runs or the record is rebuilt from a Parcel, and compareTo
         * dereferences it.
         */
        public String pyName;//拼音
        public char firstLetter;

        public String deptName;//部门名称

        /**
         * The argument must not be null, because replace runs before the emptiness check. For
         * example, "ab c" becomes "abc"; its first letter "A" is found in the alphabet, so pyName
         * becomes "ABC" and firstLetter 'A'. A name of only spaces becomes "" and falls to pyName
         * "#" and firstLetter '#'. Every branch leaves pyName non-null.
         */
        public void setOrganName(String deptName){
            deptName = deptName.replace(" ","");
            this.deptName = deptName;
            if(!TextUtils.isEmpty(deptName)){
                String topFirstLetter = deptName.substring(0, 1).toUpperCase();
                // Only the first character is tested, after upper-casing, so a lower-case Latin
                // start such as "b" passes the test as well.
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(topFirstLetter)) {
                    this.pyName = deptName.toUpperCase();
                    this.firstLetter = topFirstLetter.charAt(0);
                } else {
                    // The result comes from PinYinUtil, and a null or empty result is caught just
                    // below and mapped to '#'.
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(deptName);
                    if (TextUtils.isEmpty(this.pyName)) {
                        this.pyName = "#";
                        this.firstLetter = '#';
                    } else {
                        char topPyFirstLetter = this.pyName.charAt(0);
                        // The converted text can begin with a digit or punctuation, and anything
                        // outside 'A' to 'Z' is grouped under '#'.
                        if (topPyFirstLetter >= 'A' && topPyFirstLetter <= 'Z') {
                            this.firstLetter = topPyFirstLetter;
                        } else {
                            this.firstLetter = '#';
                        }
                    }
                }
            }else{
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must mirror the Parcel constructor exactly. A Parcel carries no field
         * names, so adding or reordering a field on one side only shifts every later value into
         * the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appoName);
            dest.writeString(this.areaCode);
            dest.writeInt(this.complete);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.enterpriseName);
            dest.writeInt(this.id);
            dest.writeInt(this.isDeleted);
            dest.writeInt(this.isSuper);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            dest.writeInt(this.orgLevel);
            dest.writeString(this.organCode);
            dest.writeString(this.organName);
            dest.writeString(this.organShortName);
            dest.writeString(this.parentCode);
            dest.writeString(this.permissionCode);
            dest.writeString(this.remark);
            dest.writeInt(this.responsiblePerson);
            dest.writeInt(this.safetySupervisionDepartment);
            dest.writeInt(this.subordinatesCount);
            dest.writeInt(this.totalTask);
            dest.writeInt(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.pyName);
            // The char is written as an int and cast back to char when read.
            dest.writeInt(this.firstLetter);
            dest.writeString(this.deptName);
        }

        public ObjectBean() {
        }

        protected ObjectBean(Parcel in) {
            this.appoName = in.readString();
            this.areaCode = in.readString();
            this.complete = in.readInt();
            this.enterpriseId = in.readInt();
            this.enterpriseName = in.readString();
            this.id = in.readInt();
            this.isDeleted = in.readInt();
            this.isSuper = in.readInt();
            this.latitude = in.readString();
            this.longitude = in.readString();
            this.orgLevel = in.readInt();
            this.organCode = in.readString();
            this.organName = in.readString();
            this.organShortName = in.readString();
            this.parentCode = in.readString();
            this.permissionCode = in.readString();
            this.remark = in.readString();
            this.responsiblePerson = in.readInt();
            this.safetySupervisionDepartment = in.readInt();
            this.subordinatesCount = in.readInt();
            this.totalTask = in.readInt();
            this.userId = in.readInt();
            this.userName = in.readString();
            this.pyName = in.readString();
            this.firstLetter = (char)in.readInt();
            this.deptName = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild ObjectBean instances and arrays
         * from a Parcel.
         */
        public static final Parcelable.Creator<ObjectBean> CREATOR = new Parcelable.Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };

        /**
         * Compares strings lexicographically by UTF-16 code unit. '#' (0x23) sorts before 'A'
         * (0x41), so the '#' group comes first, as in "#" < "ANQUAN" < "BAN". This throws
         * NullPointerException if pyName is null on either side.
         */
        @Override
        public int compareTo(ObjectBean another) {
            return this.pyName.compareTo(another.pyName);
        }
    }
}
