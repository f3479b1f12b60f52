/*
 * Holds a list of RiskContentBean inspection items for risk points. Each item and its IdBean
 * entries can be sent through an Android Parcel. In RiskContentBean, writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two methods must change together. Its nested IdBean and NotZgRiskDetailRecord.ObjectBean lists
 * are rebuilt through their CREATOR fields.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TasksRecord{

    public int code;
    public String message;
    public ArrayList<RiskContentBean> object;

    
    /**
     * Its only declared constructor takes a Parcel and is protected, so code outside the class and
     * its subclasses gets instances from CREATOR or from field-based construction, not from new.
     */
    public static class RiskContentBean implements Parcelable{
        public String classify;
        public int validInterval;
        public String lastInspectDate;
        public String taskCycle;
        public String rectifyType;
        public int isGreen;
        public int isOneClickInspect;
        public String demoError;
        public String demoCorrect;
        public String riskContent;
        public int id;
        public String riskLevel;
        public int riskPointId;
        public String contentEmergencyMeasure;
        public String riskPointName;
        public String riskPointArea;
        public int taskTemplateId;
        public String resultQk;
        public String resultContent;
        public List<String> resultPhoto;
        public String harmFactor;
        public String taskState;
        public String cate;
        public int isPhoto;
        public int isDataRec;
        public String inspectData;
        
        public ArrayList<String> resultNet;

        public ArrayList<String> resultLocal;

        public ArrayList<IdBean> idBeans;

        public List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList;

        /**
         * Reads in exactly the order writeToParcel writes. The Parcel order follows these two
         * methods and not the field declarations; for example isPhoto is read after idBeans.
         * Adding a field means adding it at the same position in both methods, because otherwise
         * every later value is read from the wrong slot.
         */
        protected RiskContentBean(Parcel in) {
            classify = in.readString();
            validInterval = in.readInt();
            lastInspectDate = in.readString();
            taskCycle = in.readString();
            rectifyType = in.readString();
            isGreen = in.readInt();
            isOneClickInspect = in.readInt();
            demoError = in.readString();
            demoCorrect = in.readString();
            riskContent = in.readString();
            id = in.readInt();
            riskLevel = in.readString();
            riskPointId = in.readInt();
            contentEmergencyMeasure = in.readString();
            riskPointName = in.readString();
            riskPointArea = in.readString();
            taskTemplateId = in.readInt();
            resultQk = in.readString();
            resultContent = in.readString();
            // A list written as null by writeStringList comes back as null here, and a non-null
            // list comes back as a new ArrayList.
            resultPhoto = in.createStringArrayList();
            harmFactor = in.readString();
            taskState = in.readString();
            cate = in.readString();
            resultNet = in.createStringArrayList();
            resultLocal = in.createStringArrayList();
            // Depends on IdBean.CREATOR. Removing it, or changing IdBean's field order on one side
            // only, breaks reading this list.
            idBeans = in.createTypedArrayList(IdBean.CREATOR);
            isPhoto = in.readInt();
            isDataRec = in.readInt();
            inspectData = in.readString();
            // Uses the CREATOR of NotZgRiskDetailRecord.ObjectBean, so that class must stay
            // Parcelable with its read and write orders matched.
            hiddenDangerVOList = in.createTypedArrayList(NotZgRiskDetailRecord.ObjectBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classify);
            dest.writeInt(validInterval);
            dest.writeString(lastInspectDate);
            dest.writeString(taskCycle);
            dest.writeString(rectifyType);
            dest.writeInt(isGreen);
            dest.writeInt(isOneClickInspect);
            dest.writeString(demoError);
            dest.writeString(demoCorrect);
            dest.writeString(riskContent);
            dest.writeInt(id);
            dest.writeString(riskLevel);
            dest.writeInt(riskPointId);
            dest.writeString(contentEmergencyMeasure);
            dest.writeString(riskPointName);
            dest.writeString(riskPointArea);
            dest.writeInt(taskTemplateId);
            dest.writeString(resultQk);
            dest.writeString(resultContent);
            dest.writeStringList(resultPhoto);
            dest.writeString(harmFactor);
            dest.writeString(taskState);
            dest.writeString(cate);
            dest.writeStringList(resultNet);
            dest.writeStringList(resultLocal);
            dest.writeTypedList(idBeans);
            dest.writeInt(isPhoto);
            dest.writeInt(isDataRec);
            dest.writeString(inspectData);
            dest.writeTypedList(hiddenDangerVOList);
        }

        /**
         * Returning 0 marks the contents as holding no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this through the public static final field named CREATOR. newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<RiskContentBean> CREATOR = new Creator<RiskContentBean>() {
            @Override
            public RiskContentBean createFromParcel(Parcel in) {
                return new RiskContentBean(in);
            }

            @Override
            public RiskContentBean[] newArray(int size) {
                return new RiskContentBean[size];
            }
        };
    }

    /**
     * A task id, a state and a category, all kept as strings.
     */
    public static class IdBean implements  Parcelable{

        public String taskId;
        public String state;
        public String cate;

        /**
         * The public constructor for building entries directly. The Parcel constructor below is
         * protected.
         */
        public IdBean(String taskId,String state,String cate){
            this.taskId=taskId;
            this.state=state;
            this.cate=cate;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.taskId);
            dest.writeString(this.state);
            dest.writeString(this.cate);
        }

        /**
         * Reads taskId, state and cate in the same order writeToParcel writes them.
         */
        protected IdBean(Parcel in) {
            this.taskId = in.readString();
            this.state = in.readString();
            this.cate=in.readString();
        }

        /**
         * Used by createTypedArrayList in RiskContentBean to rebuild idBeans.
         */
        public static final Creator<IdBean> CREATOR = new Creator<IdBean>() {
            public IdBean createFromParcel(Parcel source) {
                return new IdBean(source);
            }

            public IdBean[] newArray(int size) {
                return new IdBean[size];
            }
        };
    }
    
}
