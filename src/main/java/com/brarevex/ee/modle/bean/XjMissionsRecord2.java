/*
 * Models a paged response whose object holds an XjListBean task list. This XjListBean is not
 * Comparable and has fewer fields than XjMissionsRecord.XjListBean. Its parcel layout matches that
 * class's layout up to lastInspectDate and ends there, with no isSpecDevi. Its InspectData writes
 * a presence byte before each nullable Integer and leaves its Date field out of the parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XjMissionsRecord2{

    public int code;
    public String message;
    /**
     * Null until set; ObjectBean is not Parcelable, so only the list entries can travel in a
     * parcel.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The nested object is printed through the default toString, because ObjectBean does not
        // override it.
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

    /**
     * The only declared constructor takes a Parcel, so code outside this package and its
     * subclasses cannot create one with new.
     */
    public static class XjListBean implements Parcelable{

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
        public int taskTemplateId;
        public int tasksCanPoint;
        /**
         * This starts at -1 instead of 0; because it is parceled, the value set before sending is
         * the value seen after rebuilding.
         */
        public int type = -1;

        public String inspectType;

        public int validInterval;

        public String lastInspectDate;

        public int getTaskTemplateId() {
            return taskTemplateId;
        }

        public void setTaskTemplateId(int taskTemplateId) {
            this.taskTemplateId = taskTemplateId;
        }

        @Override
        public String toString() {
            // taskTemplateId, inspectType, validInterval and lastInspectDate are left out of this
            // text.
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
            // Each typed list is written as a count followed by its elements; a null list is
            // written as -1 and is rebuilt as null, not as an empty list.
            dest.writeTypedList(this.riskPointContent);
            dest.writeTypedList(this.inspectDataList);
            dest.writeString(this.inspectUserPhoto);
            // type and tasksCanPoint are written before inspectType and taskType, which differs
            // from the declaration order; the constructor reads in this exact sequence.
            dest.writeInt(this.type);
            dest.writeInt(this.tasksCanPoint);
            dest.writeString(this.inspectType);
            dest.writeInt(this.taskType);
            dest.writeInt(this.taskTemplateId);
            dest.writeInt(this.validInterval);
            // lastInspectDate is the final value, so any new field must be appended after it in
            // both methods.
            dest.writeString(this.lastInspectDate);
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
            // Elements are rebuilt through each type's CREATOR into new ArrayList instances.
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
         * Nested record for one inspected item; inspectTime is not parceled, so it is null after
         * rebuilding.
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
                // A marker byte of 0 stands for null, and 1 stands for a present value followed by
                // the int; for example, riskPointId 12 writes 1 and then 12. Calling writeInt
                // directly on a null Integer would throw while unboxing.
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
                // Each marker is read before the code decides whether an int follows; skipping a
                // marker would shift every later read.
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
                // inspectUserId is read after the two strings, matching the position where it was
                // written.
                if (in.readByte() == 0) {
                    this.inspectUserId = null;
                } else {
                    this.inspectUserId = in.readInt();
                }
                this.inspectUserName = in.readString();
                this.statisTime = in.readString();
                this.value = in.readString();
            }

            /**
             * This uses the name Creator, which XjListBean inherits as a member type of
             * Parcelable; it is the same type as Parcelable.Creator.
             */
            public static final Creator<InspectData> CREATOR = new Creator<InspectData>() {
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
