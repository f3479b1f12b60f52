/*
 * Wraps a status code and a list of people. Each person can be written to and rebuilt from a
 * Parcel. People sort by index letter and then by pinyin key, with '#' people placed first.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

/**
 * People who can be given a rectification. Each person carries an upper-case pinyin key and an
 * index letter ('#' when there is none), set from the name by setUserName, so the picker can sort
 * them and show letter sections. A chosen person is handed back in an Intent as a Parcelable.
 */
public class GetZgUsersRecord {

    private int code;
    private List<GetZgUsersRecord.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public List<GetZgUsersRecord.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean implements Parcelable, Comparable<ObjectBean> {

        public int userId;
        public String userName;
        public String organName;
        public String pyName;
        public char firstLetter;

        public ObjectBean() {
        }

        /**
         * Fields are read in the exact order and type that writeToParcel writes them. Reordering
         * one side without the other shifts every later value into the wrong field.
         */
        protected ObjectBean(Parcel in) {
            userId = in.readInt();
            userName = in.readString();
            organName = in.readString();
            pyName = in.readString();
            firstLetter = (char) in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(userName);
            dest.writeString(organName);
            dest.writeString(pyName);
            // The char widens to an int here. The cast in the Parcel constructor narrows it back
            // to the same char.
            dest.writeInt(firstLetter);
        }

        @Override
        public int describeContents() {
            return 0;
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

        /**
         * A '#' person against another '#' person gives 0, and against a letter person gives -1.
         * Letter persons compare by firstLetter, then by pyName. Example: firstLetter 'A' (65)
         * against '#' (35) gives 30, so the letter person sorts after the '#' person, which agrees
         * with the -1 from the other side.
         */
        @Override
        public int compareTo(@NonNull ObjectBean another) {
            try {
                if ("#".equals(this.pyName) || '#' == this.firstLetter) {
                    return ("#".equals(another.pyName) || '#' == another.firstLetter) ? 0 : -1;
                } else if (this.firstLetter == another.firstLetter) {
                    // A null pyName, as on a bean whose name was never set, throws here. The catch
                    // turns that into -1 regardless of which side is compared first.
                    return this.pyName.compareTo(another.pyName);
                } else {
                    return this.firstLetter - another.firstLetter;
                }
            } catch (Exception e) {
                // Any exception makes this bean compare as smaller, so the result is not symmetric
                // in that case.
                return -1;
            }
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

        // Sets the name and derives its upper-case pinyin sort key and index letter ('#' if none).
        public void setUserName(String userName) {
            this.userName = userName;
            // Only plain spaces are removed before the first character is checked. A null name is
            // treated as empty and ends in '#'.
            String name = userName == null ? "" : userName.replace(" ", "");
            if (!TextUtils.isEmpty(name)) {
                String firstChar = name.substring(0, 1).toUpperCase();
                String letterStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                if (letterStr.contains(firstChar)) {
                    // A name starting with an ASCII letter becomes its own key. For example,
                    // "zhang san" becomes "zhangsan", giving pyName "ZHANGSAN" and firstLetter
                    // 'Z'.
                    this.pyName = name.toUpperCase();
                    this.firstLetter = firstChar.charAt(0);
                } else {
                    // Any other first character goes through the pinyin converter. An empty result
                    // gives '#' for both pyName and firstLetter.
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(name);
                    if (TextUtils.isEmpty(pyName)) {
                        this.pyName = "#";
                        this.firstLetter = '#';
                    } else {
                        char char0 = pyName.charAt(0);
                        // If the converted key starts with anything outside A–Z, the index letter
                        // is '#' while pyName keeps the converted text. compareTo still treats the
                        // person as '#'.
                        this.firstLetter = (char0 >= 'A' && char0 <= 'Z') ? char0 : '#';
                    }
                }
            } else {
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }
    }
}
