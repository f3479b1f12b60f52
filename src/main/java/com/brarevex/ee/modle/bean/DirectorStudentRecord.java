/*
 * Holds a response with a status code, a message and a list of student entries, each of which can
 * go through an Android Parcel and be sorted alphabetically. compareTo reads only pyName and
 * firstLetter, so setUserName has to run on each entry before a sort. The Parcel round trip
 * carries ten of the entry's fields and drops the Object-typed ones.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class DirectorStudentRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    /**
     * pyName holds the sort key and firstLetter the index letter. Both stay unset (null and the
     * zero char) until setUserName runs.
     */
    public static class ObjectBean implements Parcelable, Comparable<ObjectBean>{
        public Object classId;
        public Object className;
        public Object createTime;
        public int id;
        public int directorId;
        public String directorName;
        public Object enterpriseId;
        public String guardian;
        public String guardianPhone;
        public Object classStuId;
        public int grade;
        public Object idCard;
        public String name;
        public Object no;
        public Object openId;
        public Object sex;
        public Object address;
        public int years;
        public String pyName;
        public char firstLetter;

        /**
         * Reads fields in exactly the order writeToParcel writes them, and changing one list
         * without the other shifts every later value. Fields not read here, such as classId or
         * sex, come back null.
         */
        protected ObjectBean(Parcel in) {
            id = in.readInt();
            directorId = in.readInt();
            directorName = in.readString();
            name = in.readString();
            years = in.readInt();
            guardian = in.readString();
            guardianPhone = in.readString();
            grade = in.readInt();
            pyName = in.readString();
            // The char was written with writeInt, so it is narrowed back to a char here.
            firstLetter = (char)in.readInt();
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

        // Sets the name and derives its upper-case pinyin sort key and index letter ('#' if none).
        public void setUserName(String showName) {
            this.name = showName;
            // Spaces are removed before any check, so "li ming" becomes "LIMING" with index letter
            // 'L', and a name made only of spaces takes the '#' branch. showName must be non-null
            // because replace is called on it.
            String userName=showName.replace(" ","");
            if(!TextUtils.isEmpty(userName)){
                String firstChar=userName.substring(0, 1).toUpperCase();
                String  letterStr="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                if(letterStr.contains(firstChar)){
                    this.pyName = userName.toUpperCase();
                    this.firstLetter = firstChar.charAt(0);
                }else {
                    // A first character outside A–Z, such as a Chinese character, goes through the
                    // pinyin converter, and an empty result falls back to '#'.
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
                    if(TextUtils.isEmpty(pyName)){
                        this.pyName = "#";
                        this.firstLetter = '#';
                    }else {
                        char char0=pyName.charAt(0);
                        // The letter is kept only when the converted key starts with A–Z. A digit
                        // or symbol first gives '#', while pyName keeps the converted text.
                        if(char0>='A' && char0<='Z'){
                            this.firstLetter =char0;
                        }else {
                            this.firstLetter = '#';
                        }
                    }
                }
            }else {
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(directorId);
            parcel.writeString(directorName);
            parcel.writeString(name);
            parcel.writeInt(years);
            parcel.writeString(guardian);
            parcel.writeString(guardianPhone);
            parcel.writeInt(grade);
            parcel.writeString(pyName);
            // Written as an int to match the readInt in the Parcel constructor.
            parcel.writeInt(firstLetter);
        }

        @Override
        public int compareTo(@NonNull ObjectBean another) {
            // Entries indexed under '#' report as smaller than any other entry and equal among themselves
            boolean thisHash = "#".equals(this.pyName) || '#' == this.firstLetter;
            boolean anotherHash = "#".equals(another.pyName) || '#' == another.firstLetter;
            if(thisHash || anotherHash){
                return thisHash == anotherHash ? 0 : (thisHash ? -1 : 1);
            }else if(this.firstLetter==another.firstLetter) {
                // With the same index letter, entries order by the full key, so "LIMING" comes
                // before "LIU" because 'M' < 'U'.
                return this.pyName.compareTo(another.pyName);
            }else {
                // With different letters, the char difference gives the sign: 'A' (65) against 'C'
                // (67) returns -2.
                return this.firstLetter-another.firstLetter;
            }

        }
    }
}
