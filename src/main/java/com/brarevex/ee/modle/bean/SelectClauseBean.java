/*
 * Holds a result with a numeric code, a message and a list of ObjectBean entries, each of which
 * can be written into an Android Parcel and read back. The outer fields are public and also have
 * plain getters and setters, while ObjectBean keeps its eight fields private behind accessors.
 * Parceling depends on writeToParcel and the protected Parcel constructor walking those fields in
 * the same order, and CREATOR exposes that constructor to the platform.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectClauseBean {

    public int code;
    public String message;
    /**
     * Null until it is set. getObject returns this same reference, so a caller that adds or
     * removes entries changes the bean itself.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Parcelable {

        private String content;
        private String createTime;
        private int enterId;
        private int id;
        private int level;
        /**
         * money and score are stored as strings and may be null, so any arithmetic on them first
         * needs the text parsed and checked.
         */
        private String money;
        private String score;
        private int serial;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getMoney() {
            return money;
        }

        public String getScore() {
            return score;
        }

        public int getSerial() {
            return serial;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.createTime);
            dest.writeInt(this.enterId);
            dest.writeInt(this.id);
            dest.writeInt(this.level);
            dest.writeString(this.money);
            dest.writeString(this.score);
            dest.writeInt(this.serial);
        }

        protected ObjectBean(Parcel in) {
            this.content = in.readString();
            this.createTime = in.readString();
            this.enterId = in.readInt();
            this.id = in.readInt();
            this.level = in.readInt();
            this.money = in.readString();
            this.score = in.readString();
            this.serial = in.readInt();
        }

        /**
         * newArray lets the platform allocate a typed array when a whole array of entries is read
         * from a Parcel.
         */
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
