/*
 * Models a paged response whose object holds a list of XjListBean inspection tasks. Each
 * XjListBean can be sorted and can be sent through an Android Parcel. Its writeToParcel and Parcel
 * constructor go through a fixed field sequence that nests two typed lists, and each list's
 * elements are rebuilt through their own CREATOR. InspectData, one of those element types, writes
 * a presence byte before each nullable Integer so that null survives the round trip. Fields left
 * out of that sequence are not carried and come back at their Java defaults after rebuilding.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XjMissionsRecord{

    public int code;
    public String message;
    /**
     * Null until set; ObjectBean is not Parcelable, so only its list entries can be sent through a
     * parcel.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The nested object is printed through its own toString; ObjectBean does not override it,
        // so it appears as a class name and hash.
        return "XjMissionsRecord{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", object=" + object +
                '}';
    }

    public static class ObjectBean{
        public int size;
        public int pages;
        public List<XjListBean> list;
    }

    public static class XjListBean implements Parcelable, Comparable<XjListBean> {
        /** Orders by task type, then by id. */
        @Override
        public int compareTo(XjListBean o) {
            // Example: taskType 1 with id 5 against taskType 1 with id 3 gives 5 - 3 = 2, so the
            // first sorts after the second; taskType 2 against taskType 1 gives 1 without
            // comparing ids.
            if(this.taskType - o.taskType == 0){
                return this.id - o.id;
            }else{
                return this.taskType - o.taskType;
            }
        }

        public String endTime;
        public int id;
        public String inspectDate;
        public int riskPointId;
        public String riskPointName;
        public String riskLevel;
        public String startTime;
        public int state;
        public String taskCycle;
        public String hiddenDangerIds;
        public ArrayList<TasksRecord.RiskContentBean> riskPointContent;
        public List<InspectData> inspectDataList;
        public String inspectUserPhoto;
        public int taskType;
        /**
         * This starts at -1 rather than the int default 0, and because it is parceled, a -1 set
         * before sending is still -1 after rebuilding.
         */
        public int type = -1;
        /**
         * cate, mode, specTasksCanPoint, rate and inspectUserId are not written to the parcel, so
         * a rebuilt copy has cate, specTasksCanPoint, rate and inspectUserId at 0 and mode as
         * null.
         */
        public int cate;
        public String mode;
        public int specTasksCanPoint;
        public String inspectType;
        public int rate;
        public int tasksCanPoint;
        /** 巡检人id */
        public int inspectUserId;
        /** 周期内的模板id */
        public int taskTemplateId;
        /** 巡检间隔 */
        public int validInterval;
        /** 上次巡检时间 */
        public String lastInspectDate;
        /** 是否专项设备检查 */
        public int isSpecDevi;

        public int getTaskTemplateId() {
            return taskTemplateId;
        }

        public void setTaskTemplateId(int taskTemplateId) {
            this.taskTemplateId = taskTemplateId;
        }

        @Override
        public String toString() {
            // Only some fields are printed: inspectType, cate, mode, specTasksCanPoint, rate,
            // inspectUserId, taskTemplateId, validInterval, lastInspectDate and isSpecDevi do not
            // appear.
            return "XjListBean{" +
                    "endTime='" + endTime + '\'' +
                    ", id=" + id +
                    ", inspectDate='" + inspectDate + '\'' +
                    ", riskPointId=" + riskPointId +
                    ", riskPointName='" + riskPointName + '\'' +
                    ", riskLevel='" + riskLevel + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", state=" + state +
                    ", taskCycle='" + taskCycle + '\'' +
                    ", hiddenDangerIds='" + hiddenDangerIds + '\'' +
                    ", inspectDataList=" + inspectDataList +
                    ", inspectUserPhoto='" + inspectUserPhoto + '\'' +
                    ", riskPointContent=" + riskPointContent +
                    ", taskType=" + taskType +
                    ", type=" + type +
                    ", tasksCanPoint=" + tasksCanPoint +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.endTime);
            dest.writeInt(this.id);
            dest.writeString(this.inspectDate);
            dest.writeInt(this.riskPointId);
            dest.writeString(this.riskPointName);
            dest.writeString(this.riskLevel);
            dest.writeString(this.startTime);
            dest.writeInt(this.state);
            dest.writeString(this.taskCycle);
            dest.writeString(this.hiddenDangerIds);
            // writeTypedList stores a count and then each element. A null list is recorded as -1
            // and comes back null, while an empty list comes back empty.
            dest.writeTypedList(this.riskPointContent);
            dest.writeTypedList(this.inspectDataList);
            dest.writeString(this.inspectUserPhoto);
            // From here the order is type, tasksCanPoint, inspectType, taskType, which is not the
            // declaration order. The constructor reads in this same order, and the two must stay
            // matched.
            dest.writeInt(this.type);
            dest.writeInt(this.tasksCanPoint);
            dest.writeString(this.inspectType);
            dest.writeInt(this.taskType);
            dest.writeInt(this.taskTemplateId);
            dest.writeInt(this.validInterval);
            dest.writeString(this.lastInspectDate);
            // isSpecDevi is the last value written, so it must also be the last value the
            // constructor reads.
            dest.writeInt(this.isSpecDevi);
        }

        protected XjListBean(Parcel in) {
            this.endTime = in.readString();
            this.id = in.readInt();
            this.inspectDate = in.readString();
            this.riskPointId = in.readInt();
            this.riskPointName = in.readString();
            this.riskLevel = in.readString();
            this.startTime = in.readString();
            this.state = in.readInt();
            this.taskCycle = in.readString();
            this.hiddenDangerIds = in.readString();
            // The element CREATORs rebuild each nested entry, and both lists come back as
            // ArrayList instances.
            this.riskPointContent = in.createTypedArrayList(TasksRecord.RiskContentBean.CREATOR);
            this.inspectDataList = in.createTypedArrayList(InspectData.CREATOR);
            this.inspectUserPhoto = in.readString();
            this.type = in.readInt();
            this.tasksCanPoint = in.readInt();
            this.inspectType = in.readString();
            this.taskType = in.readInt();
            this.taskTemplateId = in.readInt();
            this.validInterval = in.readInt();
            this.lastInspectDate = in.readString();
            this.isSpecDevi = in.readInt();
        }

        public static final Creator<XjListBean> CREATOR = new Creator<XjListBean>() {
            @Override
            public XjListBean createFromParcel(Parcel source) {
                return new XjListBean(source);
            }

            @Override
            public XjListBean[] newArray(int size) {
                return new XjListBean[size];
            }
        };

        /**
         * Per-item inspection record attached to a task. Its four Integer ids may be null, and
         * inspectTime is not parceled, so it is null after rebuilding.
         */
        public static class InspectData implements Parcelable{

            public Integer enterId;
            public Integer riskPointId;
            public Integer inspectId;
            public String riskPointName;
            public String item;
            public Integer inspectUserId;
            public String inspectUserName;
            public String statisTime;
            public Date inspectTime;
            public String value;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each nullable Integer gets a marker byte first: a null enterId writes only byte
                // 0, while enterId 7 writes byte 1 followed by int 7. Calling writeInt directly on
                // a null Integer would throw while unboxing.
                if (this.enterId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.enterId);
                }
                if (this.riskPointId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.riskPointId);
                }
                if (this.inspectId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.inspectId);
                }
                dest.writeString(this.riskPointName);
                dest.writeString(this.item);
                if (this.inspectUserId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.inspectUserId);
                }
                dest.writeString(this.inspectUserName);
                dest.writeString(this.statisTime);
                dest.writeString(this.value);
            }

            protected InspectData(Parcel in) {
                // A 0 marker restores null and skips the int read, which matches the single byte
                // written for null.
                if (in.readByte() == 0) {
                    this.enterId = null;
                } else {
                    this.enterId = in.readInt();
                }
                if (in.readByte() == 0) {
                    this.riskPointId = null;
                } else {
                    this.riskPointId = in.readInt();
                }
                if (in.readByte() == 0) {
                    this.inspectId = null;
                } else {
                    this.inspectId = in.readInt();
                }
                this.riskPointName = in.readString();
                this.item = in.readString();
                // inspectUserId is read after the two strings, mirroring the write order where it
                // follows riskPointName and item.
                if (in.readByte() == 0) {
                    this.inspectUserId = null;
                } else {
                    this.inspectUserId = in.readInt();
                }
                this.inspectUserName = in.readString();
                this.statisTime = in.readString();
                this.value = in.readString();
            }

            public static final Parcelable.Creator<InspectData> CREATOR = new Parcelable.Creator<InspectData>() {
                @Override
                public InspectData createFromParcel(Parcel source) {
                    return new InspectData(source);
                }

                @Override
                public InspectData[] newArray(int size) {
                    return new InspectData[size];
                }
            };
        }
    }
}
