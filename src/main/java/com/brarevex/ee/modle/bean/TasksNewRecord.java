/*
 * Holds a task-record response: an int code, a message and a list of task records, where each
 * record carries lists of accompanying users, external users and checklist items. The record, both
 * user types and the checklist item implement Parcelable. Each writes its fields in a fixed order
 * in writeToParcel and reads them back in the same order in its Parcel constructor, with nested
 * lists going through the element type's CREATOR. A greenDAO PropertyConverter turns a list of
 * external-user beans into a JSON string for a database column and back, using the Gson instance
 * from GsonUtil. A hidden-danger bean nested in the checklist item is a plain getter/setter holder
 * with no parcel support.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Only the nested beans implement Parcelable; this outer envelope has no parcel methods, so code,
 * message and the list travel together only as an object, while single ObjectBean elements can be
 * put into a Parcel or Bundle on their own.
 */
public class TasksNewRecord {

    /**
     * Primitive int, so it reads as 0 when never set, with no way to tell that apart from a real 0
     * code.
     */
    private int code;
    private String message;
    /**
     * Stays null until setObject is called or a deserializer fills it; callers iterating it must
     * handle null.
     */
    private ArrayList<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this
     * response.
     */
    public ArrayList<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ArrayList<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One task record. Its only constructor is the protected Parcel one, so code outside this
     * package cannot write new ObjectBean(); instances come from CREATOR or from a deserializer,
     * and fields are then changed through the setters.
     */
    public static class ObjectBean implements Parcelable {

        private String checkTime;
        private String createTime;
        private String updateTime;
        /**
         * Ints here and at taskId, taskStatus and taskType default to 0 when absent, unlike the
         * String fields, which default to null.
         */
        private int inspectUserId;
        private String inspectUserName;
        private String isCheck;
        private String photo;
        private String escortPhoto;
        private String signature;
        private int taskId;
        /**
         * Kept as int here, while both user beans below keep their own taskStatus as String, so
         * copying a status between them needs an explicit conversion.
         */
        private int taskStatus;
        private int taskType;
        private String taskTypeStr;
        private String isPhoto;
        private String enterId;
        private String recordId;
        /**
         * Each of these three lists holds Parcelable elements and is parceled with writeTypedList
         * and read with createTypedArrayList, so every element type must keep a working CREATOR.
         */
        private List<ExtUserInfosListBean> extUserInfosList;
        private List<EntourageInfoBean> entourageInfoList;
        private List<TaskContentVOBean> taskContentVO;
        private String isSyn;
        private String remark;
        private String inspection;
        private String startDate;
        private String endDate;

        /**
         * Reads values in exactly the order writeToParcel writes them, not in declaration order.
         * The first int read is taskId and the second is inspectUserId. Swapping two reads, or
         * adding a field to only one of the two methods, shifts every later value, for example
         * putting a String where an int is expected.
         */
        protected ObjectBean(Parcel in) {
            taskId = in.readInt();
            inspectUserId = in.readInt();
            inspectUserName = in.readString();
            isCheck = in.readString();
            recordId = in.readString();
            enterId = in.readString();
            startDate = in.readString();
            endDate = in.readString();
            taskStatus = in.readInt();
            isPhoto = in.readString();
            photo = in.readString();
            signature = in.readString();
            checkTime = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            remark = in.readString();
            inspection = in.readString();
            escortPhoto = in.readString();
            // If the written list was null, Parcel stores a length of -1 and this call returns
            // null; otherwise it builds a new ArrayList by calling the element CREATOR once per
            // item.
            extUserInfosList = in.createTypedArrayList(ExtUserInfosListBean.CREATOR);
            entourageInfoList = in.createTypedArrayList(EntourageInfoBean.CREATOR);
            taskContentVO = in.createTypedArrayList(TaskContentVOBean.CREATOR);
            // taskType, taskTypeStr and isSyn come after the three lists, mirroring their position
            // at the end of writeToParcel.
            taskType = in.readInt();
            taskTypeStr = in.readString();
            isSyn = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and the matching readString returns null, so null String
            // fields survive a round trip, while int fields always come back as numbers.
            dest.writeInt(taskId);
            dest.writeInt(inspectUserId);
            dest.writeString(inspectUserName);
            dest.writeString(isCheck);
            dest.writeString(recordId);
            dest.writeString(enterId);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeInt(taskStatus);
            dest.writeString(isPhoto);
            dest.writeString(photo);
            dest.writeString(signature);
            dest.writeString(checkTime);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeString(inspection);
            dest.writeString(escortPhoto);
            // Each list is written as a count followed by each element's own writeToParcel output;
            // a null list is written as the count -1 alone.
            dest.writeTypedList(extUserInfosList);
            dest.writeTypedList(entourageInfoList);
            dest.writeTypedList(taskContentVO);
            dest.writeInt(taskType);
            dest.writeString(taskTypeStr);
            dest.writeString(isSyn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android locates this field by its exact name CREATOR, which must be public static final,
         * to rebuild ObjectBean from Bundles, Intents and typed lists.
         */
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

        public String getCheckTime() {
            return checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEnterId() {
            return enterId;
        }

        /**
         * Getters for the three lists return the stored references, which may be null after a
         * parcel round trip if a null list was written.
         */
        public List<EntourageInfoBean> getEntourageInfoList() {
            return entourageInfoList;
        }

        public List<ExtUserInfosListBean> getExtUserInfosList() {
            return extUserInfosList;
        }

        public int getInspectUserId() {
            return inspectUserId;
        }

        public String getInspectUserName() {
            return inspectUserName;
        }

        /**
         * Flags such as isCheck, isPhoto and isSyn are Strings rather than booleans, so any check
         * on them has to compare text.
         */
        public String getIsCheck() {
            return isCheck;
        }

        public String getIsPhoto() {
            return isPhoto;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getSignature() {
            return signature;
        }

        public List<TaskContentVOBean> getTaskContentVO() {
            return taskContentVO;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskTypeStr() {
            return taskTypeStr;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setEntourageInfoList(List<EntourageInfoBean> entourageInfoList) {
            this.entourageInfoList = entourageInfoList;
        }

        public void setExtUserInfosList(List<ExtUserInfosListBean> extUserInfosList) {
            this.extUserInfosList = extUserInfosList;
        }

        public void setInspectUserId(int inspectUserId) {
            this.inspectUserId = inspectUserId;
        }

        public void setInspectUserName(String inspectUserName) {
            this.inspectUserName = inspectUserName;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsPhoto(String isPhoto) {
            this.isPhoto = isPhoto;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTaskContentVO(List<TaskContentVOBean> taskContentVO) {
            this.taskContentVO = taskContentVO;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTaskTypeStr(String taskTypeStr) {
            this.taskTypeStr = taskTypeStr;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * isSyn is written last and read last in the parcel layout.
         */
        public String getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(String isSyn) {
            this.isSyn = isSyn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

        public String getEscortPhoto() {
            return escortPhoto;
        }

        public void setEscortPhoto(String escortPhoto) {
            this.escortPhoto = escortPhoto;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Holds one accompanying person. Its fields and parcel order match ExtUserInfosListBean
         * field for field, but the two are separate types, so a change to one class is not carried
         * to the other.
         */
        public static class EntourageInfoBean implements Parcelable {

            private String photo;
            private String taskStatus;
            private String url;
            private int userId;
            private String userName;
            private String userPhone;
            private String userSign;
            private String userType;

            /**
             * Reads userId first as an int, then seven Strings in the same order writeToParcel
             * uses.
             */
            protected EntourageInfoBean(Parcel in) {
                userId = in.readInt();
                userName = in.readString();
                userPhone = in.readString();
                photo = in.readString();
                url = in.readString();
                userSign = in.readString();
                userType = in.readString();
                taskStatus = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(userId);
                dest.writeString(userName);
                dest.writeString(userPhone);
                dest.writeString(photo);
                dest.writeString(url);
                dest.writeString(userSign);
                dest.writeString(userType);
                dest.writeString(taskStatus);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by ObjectBean when it rebuilds entourageInfoList through createTypedArrayList.
             */
            public static final Creator<EntourageInfoBean> CREATOR = new Creator<EntourageInfoBean>() {
                @Override
                public EntourageInfoBean createFromParcel(Parcel in) {
                    return new EntourageInfoBean(in);
                }

                @Override
                public EntourageInfoBean[] newArray(int size) {
                    return new EntourageInfoBean[size];
                }
            };

            public String getPhoto() {
                return photo;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public String getUrl() {
                return url;
            }

            /**
             * userId is a primitive, so it reads as 0 when absent.
             */
            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserSign() {
                return userSign;
            }

            public String getUserType() {
                return userType;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Holds one external user, with the same eight fields and parcel layout as
         * EntourageInfoBean. Only this list has a database converter, ExtUserInfosListConverter
         * below.
         */
        public static class ExtUserInfosListBean implements Parcelable {

            private String photo;
            private String url;
            private String userSign;
            private int userId;
            private String userName;
            private String userPhone;
            private String userType;
            private String taskStatus;

            /**
             * userId is read first as an int, then the seven Strings in the order writeToParcel
             * writes them.
             */
            protected ExtUserInfosListBean(Parcel in) {
                userId = in.readInt();
                userName = in.readString();
                userPhone = in.readString();
                photo = in.readString();
                url = in.readString();
                userSign = in.readString();
                userType = in.readString();
                taskStatus = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(userId);
                dest.writeString(userName);
                dest.writeString(userPhone);
                dest.writeString(photo);
                dest.writeString(url);
                dest.writeString(userSign);
                dest.writeString(userType);
                dest.writeString(taskStatus);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by ObjectBean to rebuild extUserInfosList from a Parcel.
             */
            public static final Creator<ExtUserInfosListBean> CREATOR = new Creator<ExtUserInfosListBean>() {
                @Override
                public ExtUserInfosListBean createFromParcel(Parcel in) {
                    return new ExtUserInfosListBean(in);
                }

                @Override
                public ExtUserInfosListBean[] newArray(int size) {
                    return new ExtUserInfosListBean[size];
                }
            };

            public String getPhoto() {
                return photo;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public String getUrl() {
                return url;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserSign() {
                return userSign;
            }

            public String getUserType() {
                return userType;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Stores a List of ExtUserInfosListBean in one text column as a JSON array: greenDAO calls
         * convertToDatabaseValue when writing an entity and convertToEntityProperty when loading
         * it.
         */
        public static class ExtUserInfosListConverter implements PropertyConverter<List<ExtUserInfosListBean>, String> {

            @Override
            public List<ExtUserInfosListBean> convertToEntityProperty(String databaseValue) {
                // Starts from an empty list, so a null or empty column value yields an empty list
                // rather than null.
                List<ExtUserInfosListBean> kvBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(databaseValue)) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime;
                    // parsing with a raw List class would give Gson maps instead of
                    // ExtUserInfosListBean objects. A column holding [] takes this branch and
                    // parses to an empty list.
                    kvBeans = GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<ExtUserInfosListBean>>() {
                    }.getType());
                }
                return kvBeans;
            }

            @Override
            public String convertToDatabaseValue(List<ExtUserInfosListBean> entityProperty) {
                // Null and empty lists are both stored as "[]", so they load back as the same
                // empty list and the difference between them is lost. A one-element list is stored
                // as a JSON array holding one object.
                String kvBeansJson = "[]";
                if (entityProperty != null && entityProperty.size() > 0) {
                    // Uses the same shared Gson instance as the read path, so both directions use
                    // the same field mapping.
                    kvBeansJson = GsonUtil.getGson().toJson(entityProperty);
                }
                return kvBeansJson;
            }
        }

        /**
         * One checklist item of a task. It has a public no-arg constructor for building items in
         * code, plus the Parcel constructor used by CREATOR. Many of its fields are public and
         * parceled even where no getter exists.
         */
        public static class TaskContentVOBean implements Parcelable {

            private String aftermath;
            private String dangerDesc;
            private int enterId;
            private String harmFactor;
            private int id;
            private String influenceScope;
            private String inspectArea;
            /**
             * isCustom is declared here but is the second-to-last value in the parcel layout.
             */
            private int isCustom;
            /**
             * Public, so it can be read directly as well as through getIsPhoto and setIsPhoto.
             */
            public int isPhoto;
            private String photo;
            private String potentialConsequences;
            private int recordId;
            private String signature;
            private int taskId;
            private String taskItem;
            private String hiddenDangerStr;
            /**
             * Public, so it is set through setIsDataRec or by direct assignment, and is parceled
             * right after resultQk.
             */
            public int isDataRec;

            /**
             * Leaves every int at 0 and every String and list at null until setters or field
             * assignments fill them.
             */
            public TaskContentVOBean() {
            }

            /**
             * Reads 36 values in the exact order writeToParcel writes them: four ints (id, taskId,
             * recordId, enterId), then Strings, lists and ints interleaved. The position in the
             * parcel follows writeToParcel, not where a field is declared.
             */
            protected TaskContentVOBean(Parcel in) {
                id = in.readInt();
                taskId = in.readInt();
                recordId = in.readInt();
                enterId = in.readInt();
                taskItem = in.readString();
                harmFactor = in.readString();
                aftermath = in.readString();
                influenceScope = in.readString();
                potentialConsequences = in.readString();
                isPhoto = in.readInt();
                photo = in.readString();
                signature = in.readString();
                inspectArea = in.readString();
                dangerDesc = in.readString();
                hiddenDangerStr = in.readString();
                // These fields are declared further down, which is fine: they have no
                // initializers, so nothing overwrites the values assigned here.
                riskPointName = in.readString();
                riskPointArea = in.readString();
                // Elements must be NotZgRiskDetailRecord.ObjectBean, rebuilt with that type's
                // CREATOR; a list written as null comes back null.
                hiddenDangerVOList = in.createTypedArrayList(NotZgRiskDetailRecord.ObjectBean.CREATOR);
                resultContent = in.readString();
                // Returns an ArrayList of Strings, or null if a null list was written, as do the
                // reads of resultLocal and resultNet.
                resultPhoto = in.createStringArrayList();
                resultQk = in.readString();
                isDataRec = in.readInt();
                inspectData = in.readString();
                resultLocal = in.createStringArrayList();
                resultNet = in.createStringArrayList();
                // idBeans elements are rebuilt with the TasksRecord.IdBean CREATOR.
                idBeans = in.createTypedArrayList(TasksRecord.IdBean.CREATOR);
                contentEmergencyMeasure = in.readString();
                demoCorrect = in.readString();
                demoError = in.readString();
                // taskTemplateId and validInterval are ints in the layout, between demoError and
                // lastInspectDate.
                taskTemplateId = in.readInt();
                validInterval = in.readInt();
                lastInspectDate = in.readString();
                taskCycle = in.readString();
                riskLevel = in.readString();
                // isCustom and rectifyType are the last two values; any new field must be appended
                // after them in both methods.
                isCustom=in.readInt();
                rectifyType=in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(taskId);
                dest.writeInt(recordId);
                dest.writeInt(enterId);
                dest.writeString(taskItem);
                dest.writeString(harmFactor);
                dest.writeString(aftermath);
                dest.writeString(influenceScope);
                dest.writeString(potentialConsequences);
                dest.writeInt(isPhoto);
                dest.writeString(photo);
                dest.writeString(signature);
                dest.writeString(inspectArea);
                dest.writeString(dangerDesc);
                dest.writeString(hiddenDangerStr);
                dest.writeString(riskPointName);
                dest.writeString(riskPointArea);
                // Writes a count followed by each NotZgRiskDetailRecord.ObjectBean's own parcel
                // data, or -1 when the list is null.
                dest.writeTypedList(hiddenDangerVOList);
                dest.writeString(resultContent);
                // Writes a count and each String, or -1 for a null list; used for resultPhoto,
                // resultLocal and resultNet.
                dest.writeStringList(resultPhoto);
                dest.writeString(resultQk);
                dest.writeInt(isDataRec);
                dest.writeString(inspectData);
                dest.writeStringList(resultLocal);
                dest.writeStringList(resultNet);
                dest.writeTypedList(idBeans);
                dest.writeString(contentEmergencyMeasure);
                dest.writeString(demoCorrect);
                dest.writeString(demoError);
                dest.writeInt(taskTemplateId);
                dest.writeInt(validInterval);
                dest.writeString(lastInspectDate);
                dest.writeString(taskCycle);
                dest.writeString(riskLevel);
                dest.writeInt(isCustom);
                dest.writeString(rectifyType);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by ObjectBean to rebuild taskContentVO from a Parcel.
             */
            public static final Creator<TaskContentVOBean> CREATOR = new Creator<TaskContentVOBean>() {
                @Override
                public TaskContentVOBean createFromParcel(Parcel in) {
                    return new TaskContentVOBean(in);
                }

                @Override
                public TaskContentVOBean[] newArray(int size) {
                    return new TaskContentVOBean[size];
                }
            };

            public String getAftermath() {
                return aftermath;
            }

            /**
             * The accessor pair is named getDangerDescs/setDangerDescs, but both read and write
             * the dangerDesc field.
             */
            public String getDangerDescs() {
                return dangerDesc;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHarmFactor() {
                return harmFactor;
            }

            public String getHiddenDangerStr() {
                return hiddenDangerStr;
            }

            public int getId() {
                return id;
            }

            public String getInfluenceScope() {
                return influenceScope;
            }

            public String getInspectArea() {
                return inspectArea;
            }

            /**
             * isCustom is an int flag, so callers compare it numerically.
             */
            public int getIsCustom() {
                return isCustom;
            }

            public int getIsPhoto() {
                return isPhoto;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPotentialConsequences() {
                return potentialConsequences;
            }

            /**
             * recordId is an int here, while ObjectBean keeps its recordId as a String.
             */
            public int getRecordId() {
                return recordId;
            }

            /**
             * riskPointArea and riskPointName are public fields, so they can also be accessed
             * directly without these accessors.
             */
            public String getRiskPointArea() {
                return riskPointArea;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public String getSignature() {
                return signature;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getTaskItem() {
                return taskItem;
            }

            public void setAftermath(String aftermath) {
                this.aftermath = aftermath;
            }

            public void setDangerDescs(String dangerDesc) {
                this.dangerDesc = dangerDesc;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHarmFactor(String harmFactor) {
                this.harmFactor = harmFactor;
            }

            public void setHiddenDangerStr(String hiddenDangerStr) {
                this.hiddenDangerStr = hiddenDangerStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfluenceScope(String influenceScope) {
                this.influenceScope = influenceScope;
            }

            public void setInspectArea(String inspectArea) {
                this.inspectArea = inspectArea;
            }

            public void setIsCustom(int isCustom) {
                this.isCustom = isCustom;
            }

            public void setIsDataRec(int isDataRec) {
                this.isDataRec = isDataRec;
            }

            public void setIsPhoto(int isPhoto) {
                this.isPhoto = isPhoto;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPotentialConsequences(String potentialConsequences) {
                this.potentialConsequences = potentialConsequences;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setRiskPointArea(String riskPointArea) {
                this.riskPointArea = riskPointArea;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setTaskItem(String taskItem) {
                this.taskItem = taskItem;
            }

            /**
             * 以下为危险检查 所需字段
             */
            public String riskPointName;  //		任务所在风险点
            /**
             * Public, set directly or through setRiskPointArea, and parceled right after
             * riskPointName.
             */
            public String riskPointArea;
            /**
             * Parceled after hiddenDangerVOList and before resultPhoto.
             */
            public String resultContent;  // 安全检查表-检查结果
            /**
             * Declared as List, but after a parcel round trip it holds the ArrayList that
             * createStringArrayList builds.
             */
            public  List<String> resultPhoto;  // 安全检查表-隐患照片
            /**
             * Parceled between resultPhoto and isDataRec.
             */
            public String resultQk;
            public String inspectData;  // 安全检查表-检查数据
            public String demoCorrect;  // 安全检查表-对应作业规程-正确做法
            public String demoError;  // 安全检查表-对应作业规程-错误做法
            /**
             * taskTemplateId and validInterval are primitive ints and read as 0 when unset.
             */
            public int taskTemplateId;  // 安全检查表-taskTemplateId
            public int validInterval;  // 安全检查表-validInterval
            public String lastInspectDate;  // 安全检查表-lastInspectDate
            public String taskCycle;  // 安全检查表-taskCycle
            public String contentEmergencyMeasure;  // 安全检查表-对应应急预案-应急处置措施
            public String riskLevel;  // 风险等级
            /**
             * Written and read as the last String of the layout, after isCustom.
             */
            public String rectifyType;
            /**
             * writeTypedList needs Parcelable elements, so this list can only hold types that
             * implement Parcelable.
             */
            public List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList;  // 安全检查表-隐患list

            /**
             * resultLocal and resultNet are ArrayLists of Strings parceled with writeStringList; a
             * null list is written as -1 and reads back as null.
             */
            public ArrayList<String> resultLocal;
            public ArrayList<String> resultNet;
            /**
             * Parceled with writeTypedList and rebuilt through TasksRecord.IdBean.CREATOR.
             */
            public ArrayList<TasksRecord.IdBean> idBeans;

            /**
             * A plain holder with getters and setters that does not implement Parcelable. Neither
             * parcel method of TaskContentVOBean reads or writes it, so instances never cross a
             * Parcel through this class.
             */
            public static class HiddenDangersBean {
                private int classify;
                private String copyFor;
                private String dangerDesc;
                /**
                 * Numeric codes such as dangerLevel, classify and rectifyState are primitive ints
                 * and read as 0 when unset.
                 */
                private int dangerLevel;
                private String dangerName;
                private String dangerPhoto;
                private String dangerPosition;
                /**
                 * discoverTime and rectifyTerm are plain Strings; nothing here parses or checks
                 * their format.
                 */
                private String discoverTime;
                private int discoverUserId;
                private String discoverUserName;
                private int enterpriseId;
                private String hdArea;
                private int inspectContentId;
                private int isMonitorInspect;
                /**
                 * latitude and longitude are kept as Strings, so any arithmetic on them needs an
                 * explicit parse.
                 */
                private String latitude;
                private String longitude;
                private String rectifyRequire;
                private int rectifyState;
                private String rectifyTerm;
                private int rectifyUserId;
                private String rectifyUserName;
                private int riskPointId;
                private int riskPointLevel;
                private int subClassify;
                /**
                 * uuid is a String with no format check here.
                 */
                private String uuid;

                public int getClassify() {
                    return classify;
                }

                public String getCopyFor() {
                    return copyFor;
                }

                public String getDangerDesc() {
                    return dangerDesc;
                }

                public int getDangerLevel() {
                    return dangerLevel;
                }

                public String getDangerName() {
                    return dangerName;
                }

                public String getDangerPhoto() {
                    return dangerPhoto;
                }

                public String getDangerPosition() {
                    return dangerPosition;
                }

                public String getDiscoverTime() {
                    return discoverTime;
                }

                public int getDiscoverUserId() {
                    return discoverUserId;
                }

                public String getDiscoverUserName() {
                    return discoverUserName;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public String getHdArea() {
                    return hdArea;
                }

                public int getInspectContentId() {
                    return inspectContentId;
                }

                public int getIsMonitorInspect() {
                    return isMonitorInspect;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public String getRectifyRequire() {
                    return rectifyRequire;
                }

                public int getRectifyState() {
                    return rectifyState;
                }

                public String getRectifyTerm() {
                    return rectifyTerm;
                }

                public int getRectifyUserId() {
                    return rectifyUserId;
                }

                public String getRectifyUserName() {
                    return rectifyUserName;
                }

                public int getRiskPointId() {
                    return riskPointId;
                }

                public int getRiskPointLevel() {
                    return riskPointLevel;
                }

                public int getSubClassify() {
                    return subClassify;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public void setCopyFor(String copyFor) {
                    this.copyFor = copyFor;
                }

                public void setDangerDesc(String dangerDesc) {
                    this.dangerDesc = dangerDesc;
                }

                public void setDangerLevel(int dangerLevel) {
                    this.dangerLevel = dangerLevel;
                }

                public void setDangerName(String dangerName) {
                    this.dangerName = dangerName;
                }

                public void setDangerPhoto(String dangerPhoto) {
                    this.dangerPhoto = dangerPhoto;
                }

                public void setDangerPosition(String dangerPosition) {
                    this.dangerPosition = dangerPosition;
                }

                public void setDiscoverTime(String discoverTime) {
                    this.discoverTime = discoverTime;
                }

                public void setDiscoverUserId(int discoverUserId) {
                    this.discoverUserId = discoverUserId;
                }

                public void setDiscoverUserName(String discoverUserName) {
                    this.discoverUserName = discoverUserName;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public void setHdArea(String hdArea) {
                    this.hdArea = hdArea;
                }

                public void setInspectContentId(int inspectContentId) {
                    this.inspectContentId = inspectContentId;
                }

                public void setIsMonitorInspect(int isMonitorInspect) {
                    this.isMonitorInspect = isMonitorInspect;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public void setRectifyRequire(String rectifyRequire) {
                    this.rectifyRequire = rectifyRequire;
                }

                public void setRectifyState(int rectifyState) {
                    this.rectifyState = rectifyState;
                }

                public void setRectifyTerm(String rectifyTerm) {
                    this.rectifyTerm = rectifyTerm;
                }

                public void setRectifyUserId(int rectifyUserId) {
                    this.rectifyUserId = rectifyUserId;
                }

                public void setRectifyUserName(String rectifyUserName) {
                    this.rectifyUserName = rectifyUserName;
                }

                public void setRiskPointId(int riskPointId) {
                    this.riskPointId = riskPointId;
                }

                public void setRiskPointLevel(int riskPointLevel) {
                    this.riskPointLevel = riskPointLevel;
                }

                public void setSubClassify(int subClassify) {
                    this.subClassify = subClassify;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }
            }
        }
    }
}
