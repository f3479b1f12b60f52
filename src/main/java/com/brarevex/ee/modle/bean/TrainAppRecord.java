/*
 * Wraps a response's code and message with a list of ObjectBean items that can be parcelled and
 * sorted by name. ObjectBean.setName derives pyName and firstLetter from the name, and compareTo
 * orders items by those derived values: '#' items first, then by letter, then by pyName. Sorting
 * therefore relies on setName having run, or on the values having come back through a Parcel;
 * otherwise firstLetter is the zero char and pyName is null.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class TrainAppRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    /**
     * pyName must be set before two items with the same firstLetter are compared, because
     * compareTo then calls pyName.compareTo; the only constructor takes a Parcel.
     */
    public static class ObjectBean implements Parcelable, Comparable<ObjectBean>{

        public int id;
        public String name;
        public String attr;
        public String attrCate;
        public String attrAddress;
        public int createId;
        public String createName;
        public String createTime;
        public String pyName;
        public char firstLetter;
        public int enterId;

        /**
         * Reads in the order writeToParcel writes: id, then enterId, then the Strings. This
         * differs from the field declaration order, so both methods must change together.
         */
        protected ObjectBean(Parcel in) {
            id = in.readInt();
            enterId = in.readInt();
            name = in.readString();
            attr = in.readString();
            attrCate = in.readString();
            attrAddress = in.readString();
            createId = in.readInt();
            createName = in.readString();
            createTime = in.readString();
            pyName = in.readString();
            // firstLetter is sent with writeInt, which widens the char; this cast narrows it back
            // to the same char.
            firstLetter = (char) in.readInt();
        }

        public void setName(String name) {
            this.name = name;
            // name must not be null. Only plain spaces are removed, so "  " counts as empty and
            // maps to '#', while tabs stay in.
            String replace = name.replace(" ", "");
            if (TextUtils.isEmpty(replace)) {
                pyName = "#";
                firstLetter = '#';
            } else {
                // "ab c" becomes "abc", and its first char "A" is in the letter list, so pyName is
                // "ABC" and firstLetter is 'A'. A name starting with a digit, such as "3a", fails
                // this check and goes to the pinyin branch.
                String firstSpell = replace.substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstSpell)) {
                    pyName = replace.toUpperCase();
                    firstLetter = firstSpell.charAt(0);
                } else {
                    pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(replace);
                    if (TextUtils.isEmpty(pyName)) {
                        this.pyName = "#";
                        this.firstLetter = '#';
                    } else {
                        char c = pyName.charAt(0);
                        // 65 to 90 is 'A' to 'Z', so a converted name starting with any other char
                        // gets '#' while pyName keeps the converted text.
                        if (c >= 65 && c <= 90) {
                            this.firstLetter = c;
                        } else {
                            this.firstLetter = '#';
                        }
                    }
                }
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(enterId);
            dest.writeString(name);
            dest.writeString(attr);
            dest.writeString(attrCate);
            dest.writeString(attrAddress);
            dest.writeInt(createId);
            dest.writeString(createName);
            dest.writeString(createTime);
            dest.writeString(pyName);
            dest.writeInt(firstLetter);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * An item whose pyName or firstLetter is '#' returns -1, or 0 when o is also such an item,
         * and any other item returns 1 against such an o. Otherwise letters
         * compare by code, so 'B' against 'D' gives -2, and equal letters fall back to pyName.
         */
        @Override
        public int compareTo(@NonNull ObjectBean o) {
            if("#".equals(pyName) || firstLetter == '#'){
                return ("#".equals(o.pyName) || o.firstLetter == '#') ? 0 : -1;
            }else if("#".equals(o.pyName) || o.firstLetter == '#'){
                return 1;
            }else if(firstLetter == o.firstLetter){
                // For equal letters, String order decides, so "BAO" comes before "BEI".
                return pyName.compareTo(o.pyName);
            }else{
                return firstLetter-o.firstLetter;
            }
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
    }
}
