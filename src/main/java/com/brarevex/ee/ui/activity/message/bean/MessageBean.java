/*
 * Models a response made of a numeric code, a message string and a list of ObjectBean entries,
 * each one message record with sender, receiver, format, action, title, content, extra and
 * timestamp strings. ObjectBean implements Parcelable so an entry can travel in an Intent or
 * Bundle: writeToParcel flattens its fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The isPlay flag defaults to false and also
 * goes through the parcel. The outer class is not Parcelable, so only entries, or collections of
 * them, can be passed that way.
 */
package com.brarevex.ee.ui.activity.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageBean {


    public int                    code;
    public String                 message;
    public List<ObjectBean>       object;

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

    /**
     * One message record. Its parcel layout is positional, so a field that is added, removed or
     * moved must change writeToParcel and ObjectBean(Parcel) at the same position, or every later
     * value lands in the wrong field.
     */
    public static class ObjectBean implements Parcelable {

        private int     id;
        private String  sender;
        private String  senderId;
        private String  recType;
        private String  receiver;
        private String  format;
        private String  action;
        private String  title;
        private String  content;
        private String  extra;
        private String  timestamp;
        /**
         * A new ObjectBean() keeps false until setPlay is called; an entry rebuilt from a parcel
         * takes the value that was written.
         */
        public boolean isPlay = false;


        public int getId() {
            return id;
        }

        public String getSender() {
            return sender;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getFormat() {
            return format;
        }

        public String getAction() {
            return action;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getExtra() {
            return extra;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getRecType() {
            return recType;
        }

        public void setRecType(String recType) {
            this.recType = recType;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is id, sender, senderId, recType, receiver, format, action, title,
            // content, extra, timestamp, then isPlay; recType goes fourth although its getter and
            // setter sit further down.
            dest.writeInt(this.id);
            dest.writeString(this.sender);
            dest.writeString(this.senderId);
            dest.writeString(this.recType);
            dest.writeString(this.receiver);
            dest.writeString(this.format);
            dest.writeString(this.action);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.extra);
            dest.writeString(this.timestamp);
            // The flag goes out as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        }

        public ObjectBean() {
        }

        /**
         * The reads carry no field names, so order alone decides which value lands in which field.
         */
        public ObjectBean(Parcel in) {
            this.id = in.readInt();
            this.sender = in.readString();
            this.senderId = in.readString();
            this.recType = in.readString();
            this.receiver = in.readString();
            this.format = in.readString();
            this.action = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.extra = in.readString();
            this.timestamp = in.readString();
            // Any non-zero byte counts as true.
            this.isPlay = in.readByte() != 0;
        }

        /**
         * Android calls createFromParcel to rebuild one entry and newArray when it needs an array
         * of entries.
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
