/*
 * Holds the reply for one video meeting and the hidden-danger records linked to it. ObjectBean
 * carries the meeting and a list of HiddenDangerVOSBean, and each of those carries lists of
 * LogBean and MsgsBean. Every nested type is Parcelable, so writing an ObjectBean to a Parcel
 * writes that whole tree recursively. Reading it back through CREATOR rebuilds the tree. Each
 * constructor reads fields in exactly the order its writeToParcel writes them, and that order is
 * the contract between the two.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer envelope with public code, message and object. It does not implement Parcelable itself;
 * only ObjectBean and the beans below it can be put into a Parcel or Bundle.
 */
public class VideoChatInfoRecord {
    public int code;
    public String message;
    public VideoChatInfoRecord.ObjectBean object;

    /**
     * Meeting record. Its only constructor takes a Parcel, so the class has no no-arg constructor,
     * and all fields are public and mutable.
     */
    public static class ObjectBean implements Parcelable {
        /**
         * Android looks up this public static final CREATOR field by name when unparcelling.
         * Renaming it or making it non-static breaks reading from a Parcel.
         */
        public static final Creator<VideoChatInfoRecord.ObjectBean> CREATOR = new Creator<VideoChatInfoRecord.ObjectBean>() {
            // Delegates to the protected constructor, which consumes exactly the bytes
            // writeToParcel produced for one ObjectBean.
            public VideoChatInfoRecord.ObjectBean createFromParcel(Parcel in) {
                return new VideoChatInfoRecord.ObjectBean(in);
            }

            // Used when the framework needs a typed array. The slots start null and are filled by
            // createFromParcel.
            public VideoChatInfoRecord.ObjectBean[] newArray(int size) {
                return new VideoChatInfoRecord.ObjectBean[size];
            }
        };
        public String address;
        public int enterpriseId;
        public String factEndTime;
        public String factStartTime;
        /**
         * Declared among the scalars but written and read last. Parcel order follows
         * writeToParcel, not field declaration order.
         */
        public List<VideoChatInfoRecord.HiddenDangerVOSBean> hiddenDangerVOS;
        public int id;
        public String info;
        public int isDeleted;
        public int leaderId;
        public String leaderName;
        public int peopleCount;
        public String photoEnd;
        public String photoFile;
        public String photoStart;
        public String planEndTime;
        public String planStartTime;
        public int speakerId;
        public String speakerName;
        public int state;
        public String title;

        /**
         * Reads values in strict sequence with no field tags. For example, if writeToParcel wrote
         * address, then enterpriseId, then factEndTime, this must read them in that same order.
         * Swapping two reads, or adding a field on only one side, shifts every later value and
         * corrupts the record or fails inside the nested list read.
         */
        protected ObjectBean(Parcel in) {
            this.address = in.readString();
            this.enterpriseId = in.readInt();
            this.factEndTime = in.readString();
            this.factStartTime = in.readString();
            this.id = in.readInt();
            this.info = in.readString();
            this.isDeleted = in.readInt();
            this.leaderId = in.readInt();
            this.leaderName = in.readString();
            this.peopleCount = in.readInt();
            this.photoEnd = in.readString();
            this.photoFile = in.readString();
            this.photoStart = in.readString();
            this.planEndTime = in.readString();
            this.planStartTime = in.readString();
            this.speakerId = in.readInt();
            this.speakerName = in.readString();
            this.state = in.readInt();
            this.title = in.readString();
            // createTypedArrayList reads a count first. -1 (from a null list) gives null, 0 gives
            // an empty list, and N gives N items built by HiddenDangerVOSBean.CREATOR. A null list
            // stays null after the round trip, and an empty list stays empty.
            this.hiddenDangerVOS = in.createTypedArrayList(VideoChatInfoRecord.HiddenDangerVOSBean.CREATOR);
        }

        /**
         * 0 means no file descriptors are among the parcelled contents; all fields are strings,
         * ints and nested beans.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor. A new field must be added at the same position here
         * and there, or old and new sides will read misaligned data.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.factEndTime);
            dest.writeString(this.factStartTime);
            dest.writeInt(this.id);
            dest.writeString(this.info);
            dest.writeInt(this.isDeleted);
            dest.writeInt(this.leaderId);
            dest.writeString(this.leaderName);
            dest.writeInt(this.peopleCount);
            dest.writeString(this.photoEnd);
            dest.writeString(this.photoFile);
            dest.writeString(this.photoStart);
            dest.writeString(this.planEndTime);
            dest.writeString(this.planStartTime);
            dest.writeInt(this.speakerId);
            dest.writeString(this.speakerName);
            dest.writeInt(this.state);
            dest.writeString(this.title);
            // Writes the list length, then each element with a null marker, calling each element's
            // writeToParcel. For a list of 2 dangers with 1 log and 0 msgs each, both dangers are
            // written fully here, with their logs and msgs nested inside.
            dest.writeTypedList(this.hiddenDangerVOS);
        }
    }

    /**
     * One hidden-danger record with its audit, rectify and discovery fields. It has two nested
     * lists, log and msgs, which are parcelled after every scalar.
     */
    public static class HiddenDangerVOSBean implements Parcelable {
        /**
         * CREATOR used both for standalone unparcelling and by ObjectBean's createTypedArrayList,
         * so its behaviour affects every meeting read.
         */
        public static final Creator<VideoChatInfoRecord.HiddenDangerVOSBean> CREATOR = new Creator<VideoChatInfoRecord.HiddenDangerVOSBean>() {
            public VideoChatInfoRecord.HiddenDangerVOSBean createFromParcel(Parcel in) {
                return new VideoChatInfoRecord.HiddenDangerVOSBean(in);
            }

            public VideoChatInfoRecord.HiddenDangerVOSBean[] newArray(int size) {
                return new VideoChatInfoRecord.HiddenDangerVOSBean[size];
            }
        };
        public String acceptSign;
        public String acceptTime;
        public int acceptUserId;
        public String acceptUserName;
        public String auditDesc;
        public String auditTime;
        public int auditUserId;
        public String auditUserName;
        public int classify;
        public String dangerDesc;
        public int dangerLevel;
        public String dangerName;
        public String dangerPhoto;
        public String dangerPosition;
        public String destroyTime;
        public String discoverTime;
        public int discoverUserId;
        public String discoverUserName;
        public int enterpriseId;
        public String enterpriseName;
        public int escortUserId;
        public String escortUserName;
        public int id;
        public int inspectContentId;
        public int isDelete;
        public int isMonitorInspect;
        public int isReport;
        public String legalPerson;
        /**
         * Written and read second-to-last, just before msgs. Both lists come after subClassify, so
         * any new scalar field must go before them on both sides.
         */
        public List<VideoChatInfoRecord.LogBean> log;
        public String meddleTime;
        public int meddleUserId;
        public String meddleUserName;
        public String meddledDesc;
        public List<VideoChatInfoRecord.MsgsBean> msgs;
        public int orgId;
        public String rectifyMeasure;
        public int rectifyMoney;
        public String rectifyPhoto;
        public int rectifyState;
        public String rectifyTerm;
        public String rectifyTime;
        public int rectifyUserId;
        public String rectifyUserName;
        public String regArea;
        public String regStreet;
        public String remark;
        public int riskPointId;
        public int riskPointLevel;
        public String riskPointName;
        public String stateChangedReason;
        public int subClassify;

        /**
         * Reads 49 scalar values in write order, then the two lists. int fields use readInt and
         * Strings use readString, and a mismatch between the two kinds here and in writeToParcel
         * would misread the stream.
         */
        protected HiddenDangerVOSBean(Parcel in) {
            this.acceptSign = in.readString();
            this.acceptTime = in.readString();
            this.acceptUserId = in.readInt();
            this.acceptUserName = in.readString();
            this.auditDesc = in.readString();
            this.auditTime = in.readString();
            this.auditUserId = in.readInt();
            this.auditUserName = in.readString();
            this.classify = in.readInt();
            this.dangerDesc = in.readString();
            this.dangerLevel = in.readInt();
            this.dangerName = in.readString();
            this.dangerPhoto = in.readString();
            this.dangerPosition = in.readString();
            this.destroyTime = in.readString();
            this.discoverTime = in.readString();
            this.discoverUserId = in.readInt();
            this.discoverUserName = in.readString();
            this.enterpriseId = in.readInt();
            this.enterpriseName = in.readString();
            this.escortUserId = in.readInt();
            this.escortUserName = in.readString();
            this.id = in.readInt();
            this.inspectContentId = in.readInt();
            this.isDelete = in.readInt();
            this.isMonitorInspect = in.readInt();
            this.isReport = in.readInt();
            this.legalPerson = in.readString();
            this.meddleTime = in.readString();
            this.meddleUserId = in.readInt();
            this.meddleUserName = in.readString();
            this.meddledDesc = in.readString();
            this.orgId = in.readInt();
            this.rectifyMeasure = in.readString();
            this.rectifyMoney = in.readInt();
            this.rectifyPhoto = in.readString();
            this.rectifyState = in.readInt();
            this.rectifyTerm = in.readString();
            this.rectifyTime = in.readString();
            this.rectifyUserId = in.readInt();
            this.rectifyUserName = in.readString();
            this.regArea = in.readString();
            this.regStreet = in.readString();
            this.remark = in.readString();
            this.riskPointId = in.readInt();
            this.riskPointLevel = in.readInt();
            this.riskPointName = in.readString();
            this.stateChangedReason = in.readString();
            this.subClassify = in.readInt();
            // log is read before msgs because writeToParcel writes it first. Reversing one side
            // would make LogBean.CREATOR parse message data.
            this.log = in.createTypedArrayList(VideoChatInfoRecord.LogBean.CREATOR);
            this.msgs = in.createTypedArrayList(VideoChatInfoRecord.MsgsBean.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Must keep the same sequence and the same int/String choice per field as the Parcel
         * constructor. Null Strings are written as null markers and come back as null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.acceptSign);
            dest.writeString(this.acceptTime);
            dest.writeInt(this.acceptUserId);
            dest.writeString(this.acceptUserName);
            dest.writeString(this.auditDesc);
            dest.writeString(this.auditTime);
            dest.writeInt(this.auditUserId);
            dest.writeString(this.auditUserName);
            dest.writeInt(this.classify);
            dest.writeString(this.dangerDesc);
            dest.writeInt(this.dangerLevel);
            dest.writeString(this.dangerName);
            dest.writeString(this.dangerPhoto);
            dest.writeString(this.dangerPosition);
            dest.writeString(this.destroyTime);
            dest.writeString(this.discoverTime);
            dest.writeInt(this.discoverUserId);
            dest.writeString(this.discoverUserName);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.enterpriseName);
            dest.writeInt(this.escortUserId);
            dest.writeString(this.escortUserName);
            dest.writeInt(this.id);
            dest.writeInt(this.inspectContentId);
            dest.writeInt(this.isDelete);
            dest.writeInt(this.isMonitorInspect);
            dest.writeInt(this.isReport);
            dest.writeString(this.legalPerson);
            dest.writeString(this.meddleTime);
            dest.writeInt(this.meddleUserId);
            dest.writeString(this.meddleUserName);
            dest.writeString(this.meddledDesc);
            dest.writeInt(this.orgId);
            dest.writeString(this.rectifyMeasure);
            dest.writeInt(this.rectifyMoney);
            dest.writeString(this.rectifyPhoto);
            dest.writeInt(this.rectifyState);
            dest.writeString(this.rectifyTerm);
            dest.writeString(this.rectifyTime);
            dest.writeInt(this.rectifyUserId);
            dest.writeString(this.rectifyUserName);
            dest.writeString(this.regArea);
            dest.writeString(this.regStreet);
            dest.writeString(this.remark);
            dest.writeInt(this.riskPointId);
            dest.writeInt(this.riskPointLevel);
            dest.writeString(this.riskPointName);
            dest.writeString(this.stateChangedReason);
            dest.writeInt(this.subClassify);
            // Each list is written as a length plus items; a null list writes -1 and an empty one
            // 0, which the reader turns back into null and an empty list.
            dest.writeTypedList(this.log);
            dest.writeTypedList(this.msgs);
        }
    }

    /**
     * One message record tied to a hidden danger through hiddenId. It is parcelled flat, with 14
     * values and no nested lists.
     */
    public static class MsgsBean implements Parcelable {
        public static final Creator<VideoChatInfoRecord.MsgsBean> CREATOR = new Creator<VideoChatInfoRecord.MsgsBean>() {
            public VideoChatInfoRecord.MsgsBean createFromParcel(Parcel in) {
                return new VideoChatInfoRecord.MsgsBean(in);
            }

            public VideoChatInfoRecord.MsgsBean[] newArray(int size) {
                return new VideoChatInfoRecord.MsgsBean[size];
            }
        };
        public String createTime;
        public int enterpriseId;
        public int hiddenId;
        public int id;
        public int msgType;
        public String note;
        public String receiver;
        public String recipientDetail;
        public int recipientId;
        public String recipientMobile;
        public int sendState;
        public String sendTime;
        public int sendUserId;
        public String sendUserName;

        /**
         * Reads createTime first and sendUserName last, matching writeToParcel. Reordering either
         * side misaligns the record and every record after it in the enclosing list.
         */
        protected MsgsBean(Parcel in) {
            this.createTime = in.readString();
            this.enterpriseId = in.readInt();
            this.hiddenId = in.readInt();
            this.id = in.readInt();
            this.msgType = in.readInt();
            this.note = in.readString();
            this.receiver = in.readString();
            this.recipientDetail = in.readString();
            this.recipientId = in.readInt();
            this.recipientMobile = in.readString();
            this.sendState = in.readInt();
            this.sendTime = in.readString();
            this.sendUserId = in.readInt();
            this.sendUserName = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same 14 values in the order the Parcel constructor reads them.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.hiddenId);
            dest.writeInt(this.id);
            dest.writeInt(this.msgType);
            dest.writeString(this.note);
            dest.writeString(this.receiver);
            dest.writeString(this.recipientDetail);
            dest.writeInt(this.recipientId);
            dest.writeString(this.recipientMobile);
            dest.writeInt(this.sendState);
            dest.writeString(this.sendTime);
            dest.writeInt(this.sendUserId);
            dest.writeString(this.sendUserName);
        }
    }

    /**
     * One event log entry for a hidden danger, linked by hiddenId. It is parcelled as 7 flat
     * values.
     */
    public static class LogBean implements Parcelable {
        public static final Creator<VideoChatInfoRecord.LogBean> CREATOR = new Creator<VideoChatInfoRecord.LogBean>() {
            public VideoChatInfoRecord.LogBean createFromParcel(Parcel in) {
                return new VideoChatInfoRecord.LogBean(in);
            }

            public VideoChatInfoRecord.LogBean[] newArray(int size) {
                return new VideoChatInfoRecord.LogBean[size];
            }
        };
        public String eventContent;
        public String eventDate;
        public String eventType;
        public int hiddenId;
        public int id;
        public int relatedUserId;
        public String relatedUserName;

        /**
         * Read order must match writeToParcel: three Strings, three ints, then relatedUserName.
         */
        protected LogBean(Parcel in) {
            this.eventContent = in.readString();
            this.eventDate = in.readString();
            this.eventType = in.readString();
            this.hiddenId = in.readInt();
            this.id = in.readInt();
            this.relatedUserId = in.readInt();
            this.relatedUserName = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same seven values in the order the Parcel constructor expects.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.eventContent);
            dest.writeString(this.eventDate);
            dest.writeString(this.eventType);
            dest.writeInt(this.hiddenId);
            dest.writeInt(this.id);
            dest.writeInt(this.relatedUserId);
            dest.writeString(this.relatedUserName);
        }
    }
}
