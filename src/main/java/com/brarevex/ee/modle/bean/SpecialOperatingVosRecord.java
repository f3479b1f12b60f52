/*
 * Holds a response of code, message and a list of records, and each record can be passed between
 * Android components as a Parcelable and sorted by a pinyin key. setUserName stores employeeName
 * and derives pyName and firstLetter from it. compareTo orders records by pyName, so every record
 * must have gone through setUserName, or been unparcelled from one that had, before a list is
 * sorted. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class SpecialOperatingVosRecord {
    public int code;
    public String message;
    public List<ListBean> object;
    /**
     * Each record carries every field through the parcel, including the derived pyName and
     * firstLetter, so a record restored from a Parcel sorts the same way without calling
     * setUserName again.
     */
    public static class ListBean implements Parcelable, Comparable<ListBean>{
        public long id;
        public String initialDateOfReceipt;
        public String reviewDeadLine;
        public String reviewDate;
        public String workKind;
        public String name;
        public String certificateCategory;
        public int enterpriseId;
        public String certNum;
        public String validityDateEnd;
        public String validityDateStart;
        public String employeeName;
        public String allowOperatingItems;
        /**
         * 特种作业操作证号
         */
        public String serialNumber;
        /**
         * 指令用到
         */
        public int applyId;
        /**
         * 指令用到
         */
        public int isCommand;
        /**
         * 姓名首字母
         */
        public char firstLetter;
        /**
         * Upper-case sort key. It is the name itself when the name starts with A-Z, otherwise the
         * converter's pinyin, and "#" when either of these is empty.
         */
        public String pyName;

        public ListBean() {
        }

        /**
         * Leaves pyName null, so a record built here cannot be compared until setUserName has run.
         */
        public ListBean(long id, String workKind, String name) {
            this.id = id;
            this.workKind = workKind;
            this.name = name;
        }

        /**
         * Derives the keys from a copy of the name with spaces removed, while employeeName keeps
         * the raw text. Example: " li Ming" becomes "liMing", whose first character upper-cases to
         * "L", so pyName is "LIMING" and firstLetter is 'L'. The name must not be null, since
         * replace is called on it.
         */
        public void setUserName(String name) {
            this.employeeName = name;
            String userName = name.replace(" ","");
            if (TextUtils.isEmpty(userName)) {
                pyName = "#";
                firstLetter = '#';
                return;
            }
            // Only the first character picks the branch, and upper-casing it lets lower-case Latin
            // letters take the direct path.
            String firstName = userName.substring(0, 1).toUpperCase();
            // A-Z开头，直接赋值
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstName)) {
                pyName = userName.toUpperCase();
                firstLetter = firstName.charAt(0);
                return;
            }
            // The whole stripped name is converted, not just its first character, so pyName sorts
            // by the full pinyin.
            pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
            if (TextUtils.isEmpty(pyName)) {
                pyName = "#";
                firstLetter = '#';
                return;
            }
            char c = pyName.charAt(0);
            // Pinyin that starts with a digit or symbol falls back to '#', so firstLetter is
            // always 'A'-'Z' or '#'.
            if (c < 'A' || c > 'Z') {
                firstLetter = '#';
            } else {
                firstLetter = c;
            }
        }

        @Override
        public int compareTo(@NonNull ListBean o) {
            // Plain String comparison, so a "#" key (code 35) sorts before any key starting with
            // A-Z.
            return pyName.compareTo(o.pyName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.allowOperatingItems);
            dest.writeString(this.certificateCategory);
            dest.writeString(this.workKind);
            dest.writeString(this.employeeName);
            dest.writeString(this.name);
            dest.writeInt(this.enterpriseId);
            dest.writeLong(this.id);
            dest.writeString(this.initialDateOfReceipt);
            dest.writeString(this.reviewDate);
            dest.writeString(this.reviewDeadLine);
            dest.writeString(this.serialNumber);
            dest.writeString(this.certNum);
            dest.writeString(this.validityDateEnd);
            dest.writeString(this.validityDateStart);
            dest.writeString(this.pyName);
            // The char is widened to an int here and narrowed back with a cast in the Parcel
            // constructor.
            dest.writeInt(this.firstLetter);
            dest.writeInt(this.isCommand);
            dest.writeInt(this.applyId);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A new field must go at the
         * same position in both methods, or later values shift into the wrong fields.
         */
        protected ListBean(Parcel in) {
            this.allowOperatingItems = in.readString();
            this.certificateCategory = in.readString();
            this.workKind = in.readString();
            this.employeeName = in.readString();
            this.name = in.readString();
            this.enterpriseId = in.readInt();
            this.id = in.readLong();
            this.initialDateOfReceipt = in.readString();
            this.reviewDate = in.readString();
            this.reviewDeadLine = in.readString();
            this.serialNumber = in.readString();
            this.certNum = in.readString();
            this.validityDateEnd = in.readString();
            this.validityDateStart = in.readString();
            this.pyName = in.readString();
            this.firstLetter = (char) in.readInt();
            this.isCommand = in.readInt();
            this.applyId = in.readInt();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
