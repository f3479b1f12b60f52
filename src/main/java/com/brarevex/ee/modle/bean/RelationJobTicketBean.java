/*
 * Holds one reply made of an integer code, a text message and a list of nested records. Each
 * nested record keeps sixteen int and String fields plus a long run of fields typed only as
 * Object, all reached through plain getters and setters. The nested record implements Android's
 * Parcelable. writeToParcel writes the sixteen int and String fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No Object field
 * is ever written, so a record rebuilt from a parcel has every Object field null while its int and
 * String fields match the sender's. The outer holder is not Parcelable, so only the records can
 * cross a parcel this way, not the code and message.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Plain container whose fields are public and also have accessors. Callers can read or assign a
 * field directly or through its getter and setter, and both routes see the same state. No
 * constructor or initializer is declared, so a fresh instance has code 0, a null message and a
 * null list.
 */
public class RelationJobTicketBean{

    /**
     * Starts at 0 until assigned. Nothing here interprets or checks the number; getCode returns
     * whatever was last stored.
     */
    public int code;
    /**
     * Null until assigned. It is stored and returned without trimming or validation.
     */
    public String message;
    /**
     * Null until assigned, because no empty list is created here, so callers that iterate it must
     * check for null first. Its elements are the Parcelable records defined below.
     */
    public ArrayList<ObjectBean> object;

    /**
     * Returns the field as stored; it reads the same value that direct access to the public field
     * would give.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public ArrayList<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores any int, including zero and negatives, without a range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list are visible through getObject. Passing null clears it.
     */
    public void setObject(ArrayList<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One record of the reply's list. It can be written to and rebuilt from an android.os.Parcel,
     * but only its int and String fields make that trip. The only declared constructor takes a
     * Parcel and is protected. Outside this package and subclasses, therefore, new records come
     * from CREATOR, which always reads them from a parcel.
     */
    public static class ObjectBean implements Parcelable {

        /**
         * The int and String fields from id through zystatus are the only state the parcel methods
         * carry. The order they are declared in is not the order they are parceled in: content
         * travels ahead of timeState, validTime and zyName. Use the writeToParcel sequence, not
         * this list, as the guide to the wire layout.
         */
        private int id;
        private int types;
        private int enterpriseId;
        /**
         * May hold null. Parcel.writeString accepts null and readString then yields null, so a
         * null num stays null after a round trip.
         */
        private String num;
        private int process;
        private String startTime;
        private String endTime;
        /**
         * The int fields default to 0 when never set. A parceled record therefore carries 0 for
         * any of them the sender left untouched.
         */
        private int timeState;
        /**
         * Any int is kept, including negatives. Nothing here relates it to startTime or endTime.
         */
        private int validTime;
        private String zyName;
        /**
         * Parceled out of declaration order: it is written right after endTime and read right
         * after endTime, ahead of timeState.
         */
        private String content;
        /**
         * isUpdateApplyButton, isResetButton, isUpApproveButton and isAddGuardian are ints, not
         * booleans, and nothing here limits them to 0 or 1. Whatever int is stored round-trips
         * through the parcel unchanged.
         */
        private int isUpdateApplyButton;
        private int isResetButton;
        private int isUpApproveButton;
        private int isAddGuardian;
        /**
         * The last int and String field, and the last value written to and read from the parcel.
         */
        private int zystatus;
        /**
         * Every field from here to the end of the list is typed Object, and none of them is
         * parceled. A record rebuilt through CREATOR has all of them null, whatever the sender
         * held. Because the static type is Object, each value must be cast or tested with
         * instanceof before use.
         */
        private Object affiliatedUnit;
        private Object allowPower;
        private Object alreadyTZyApprove;
        private Object alreadyTZyApproveList;
        private Object analysisPersion;
        private Object analysisPersionName;
        private Object analysisPersionStr;
        private Object applyDept;
        private Object applySign;
        private Object applyTime;
        private Object applyUserId;
        private Object applyUserName;
        private Object approveId;
        private Object approveNames;
        private Object atype;
        private Object blindPlateMate;
        private Object buserId;
        private Object checkTicketOpinion;
        private Object checkTicketPersion;
        private Object checkTicketPersionName;
        private Object checkTicketSign;
        private Object checkTicketState;
        private Object checkType;
        private Object checkUserId;
        private Object checkUserName;
        private Object checkUserStr;
        private Object commandUserId;
        private Object commandUserName;
        private Object confideOpinion;
        private Object confidePic;
        private Object confideSign;
        private Object confideUserId;
        private Object confideUserName;
        private Object continueTime;
        private Object coordMeg;
        private Object coordSign;
        private Object copyInformation;
        /**
         * Typed Object despite the name, so it may hold a number of any boxed type, a String or
         * null, depending on what a setter stored.
         */
        private Object count;
        private Object createDate;
        private Object currentCheckList;
        private Object currentGuardianList;
        private Object currentTzyApprove;
        private Object dangerIdent;
        private Object dangerIdentPic;
        private Object dayMask;
        private Object devIdCard;
        private Object devicePipeName;
        private Object devicePower;
        private Object eduApproveUserId;
        private Object eduApproveUserName;
        private Object endTimeFact;
        private Object enterpriseName;
        private Object estimateEndTime;
        private Object fenceId;
        private Object finishUserId;
        private Object finishUserName;
        private Object grade;
        private Object groupId;
        private Object height;
        private Object isApprove;
        private Object isCancel;
        private Object isCurrentCheck;
        private Object isGuardian;
        private Object isUpdateApproveUser;
        private Object jobAnalyze;
        private Object jobAnalyzeStandard;
        private Object jobArea;
        private Object jobType;
        private Object jobUserName;
        private Object lastApproveId;
        private Object legalPerson;
        private Object liftingWeightMass;
        private Object mediumName;
        private Object mp4Url;
        private Object numbers;
        private Object operationType;
        private Object originalMediaName;
        private Object otherZy;
        private Object otherZyApplyName;
        private Object outDuration;
        private Object pdfUrl;
        private Object photo;
        private Object picture;
        private Object place;
        private Object points;
        private Object powerName;
        private Object powerPersonNum;
        private Object powerPoint;
        private Object pressure;
        private Object processStr;
        private Object projectCounterpart;
        private Object reason;
        private Object resetId;
        private Object reviewer;
        private Object riskAssessment;
        private Object secuMeasStr;
        private Object siSuoPerson;
        private Object siteId;
        private Object siteMonitoring;
        private Object spec;
        private Object startApproveUserId;
        private Object startApproveUserName;
        private Object startTimeFact;
        private Object status;
        private Object stuSign;
        /**
         * The spellings mix tZy and tzy, as in tZyApprove beside tzyAnalysis and
         * currentTzyApprove. The accessors copy each field's spelling exactly, so a search for one
         * form misses the other.
         */
        private Object tZyApprove;
        private Object tZyInspectTask;
        private Object tZyInspectTasks;
        private Object tZyLogs;
        private Object tZyOpers;
        private Object taskId;
        private Object temperature;
        private Object terrDept;
        private Object tool;
        private Object trainPhoto;
        private Object trainSign;
        private Object tzyAnalysis;
        private Object tzyApplySecuMeas;
        private Object tzyBreakRcd;
        private Object usePowerName;
        private Object videoDeviceNo;
        private Object vname;
        private Object voltage;
        private Object way;
        private Object zyDept;
        private Object zyDeptRela;
        private Object zyDeptUserMessage;
        private Object zyDeptUserName;
        private Object zyDeptUserSign;
        private Object zyOpens;
        /**
         * Last of the Object fields. Like the rest of them, it is absent from the parcel and reads
         * back null after unparceling.
         */
        private Object zyType;

        /**
         * Rebuilds a record by reading the sixteen int and String values in exactly the sequence
         * writeToParcel wrote them. A Parcel stores no field names; each read simply consumes the
         * next value in line. Any change to this read sequence must therefore be mirrored in
         * writeToParcel, and the reverse. The Object fields are left at their default null.
         */
        protected ObjectBean(Parcel in) {
            // Example: a record with id 7 and types 2 is written as 7 then 2. Reading id first and
            // types second returns 7 and 2. Swapping these two reads would silently exchange the
            // values, with no error, since both are ints.
            id = in.readInt();
            types = in.readInt();
            enterpriseId = in.readInt();
            // readString returns null when the writer passed null, so num may be null here. The
            // same holds for startTime, endTime, content and zyName.
            num = in.readString();
            process = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            // Read here, ahead of timeState, validTime and zyName, to match the write at the same
            // position in writeToParcel. Reading a String where an int was written would misread
            // this value and shift every read after it.
            content = in.readString();
            timeState = in.readInt();
            validTime = in.readInt();
            // zyName follows validTime on both sides. This is the last String in the sequence, and
            // all remaining values are ints.
            zyName = in.readString();
            isUpdateApplyButton = in.readInt();
            isResetButton = in.readInt();
            isUpApproveButton = in.readInt();
            isAddGuardian = in.readInt();
            // zystatus is the final read. A field added to the parcel must be written after
            // zystatus and read here after it too. Otherwise every later read, and the reads of
            // any record that follows in the same parcel, would be offset.
            zystatus = in.readInt();
        }

        /**
         * Android's Parcelable contract requires a public static field named CREATOR. The platform
         * uses it to rebuild records when a parcel holding them is read, for example through
         * readParcelable or a typed-list read.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                // Delegates straight to the Parcel constructor, so the parcel must be positioned
                // at this record's id value when this is called.
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                // Returns an array of the requested length whose slots all start null. The
                // platform fills them as it unparcels each record. A size of 0 gives an empty
                // array.
                return new ObjectBean[size];
            }
        };

        /**
         * Returns 0 for a record whose id was never set, since int fields default to 0. Like the
         * other int and String values, it survives parceling.
         */
        public int getId() {
            return id;
        }

        public int getTypes() {
            return types;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        /**
         * May return null, both before any set and after unparceling a record whose num was null.
         */
        public String getNum() {
            return num;
        }

        public int getProcess() {
            return process;
        }

        /**
         * Returns the string exactly as stored. Nothing here parses it as a date or checks its
         * format against endTime.
         */
        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getTimeState() {
            return timeState;
        }

        public int getValidTime() {
            return validTime;
        }

        public String getZyName() {
            return zyName;
        }

        /**
         * May return null. Its value crosses the parcel even though it is declared after zyName,
         * because the read and write sequences place it earlier.
         */
        public String getContent() {
            return content;
        }

        /**
         * Returns the raw int. Callers that treat it as a flag must choose their own comparison,
         * because nothing here maps values to true or false.
         */
        public int getIsUpdateApplyButton() {
            return isUpdateApplyButton;
        }

        public int getIsResetButton() {
            return isResetButton;
        }

        public int getIsUpApproveButton() {
            return isUpApproveButton;
        }

        public int getIsAddGuardian() {
            return isAddGuardian;
        }

        /**
         * Returns the last int value the parcel carries. It is 0 when the sender never set it.
         */
        public int getZystatus() {
            return zystatus;
        }

        /**
         * Holds whatever a setter stored, of any type, or null. After a record is rebuilt from a
         * parcel this and every other Object getter return null, because the Object fields are
         * never written.
         */
        public Object getAffiliatedUnit() {
            return affiliatedUnit;
        }

        public Object getAllowPower() {
            return allowPower;
        }

        public Object getAlreadyTZyApprove() {
            return alreadyTZyApprove;
        }

        public Object getAlreadyTZyApproveList() {
            return alreadyTZyApproveList;
        }

        public Object getAnalysisPersion() {
            return analysisPersion;
        }

        public Object getAnalysisPersionName() {
            return analysisPersionName;
        }

        public Object getAnalysisPersionStr() {
            return analysisPersionStr;
        }

        public Object getApplyDept() {
            return applyDept;
        }

        public Object getApplySign() {
            return applySign;
        }

        public Object getApplyTime() {
            return applyTime;
        }

        public Object getApplyUserId() {
            return applyUserId;
        }

        public Object getApplyUserName() {
            return applyUserName;
        }

        public Object getApproveId() {
            return approveId;
        }

        public Object getApproveNames() {
            return approveNames;
        }

        public Object getAtype() {
            return atype;
        }

        public Object getBlindPlateMate() {
            return blindPlateMate;
        }

        public Object getBuserId() {
            return buserId;
        }

        public Object getCheckTicketOpinion() {
            return checkTicketOpinion;
        }

        public Object getCheckTicketPersion() {
            return checkTicketPersion;
        }

        public Object getCheckTicketPersionName() {
            return checkTicketPersionName;
        }

        public Object getCheckTicketSign() {
            return checkTicketSign;
        }

        public Object getCheckTicketState() {
            return checkTicketState;
        }

        public Object getCheckType() {
            return checkType;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public Object getCheckUserStr() {
            return checkUserStr;
        }

        public Object getCommandUserId() {
            return commandUserId;
        }

        public Object getCommandUserName() {
            return commandUserName;
        }

        public Object getConfideOpinion() {
            return confideOpinion;
        }

        public Object getConfidePic() {
            return confidePic;
        }

        public Object getConfideSign() {
            return confideSign;
        }

        public Object getConfideUserId() {
            return confideUserId;
        }

        public Object getConfideUserName() {
            return confideUserName;
        }

        public Object getContinueTime() {
            return continueTime;
        }

        public Object getCoordMeg() {
            return coordMeg;
        }

        public Object getCoordSign() {
            return coordSign;
        }

        public Object getCopyInformation() {
            return copyInformation;
        }

        /**
         * The result is an Object, not a number. Arithmetic needs a cast or conversion by the
         * caller, and null must be handled first.
         */
        public Object getCount() {
            return count;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public Object getCurrentCheckList() {
            return currentCheckList;
        }

        public Object getCurrentGuardianList() {
            return currentGuardianList;
        }

        public Object getCurrentTzyApprove() {
            return currentTzyApprove;
        }

        public Object getDangerIdent() {
            return dangerIdent;
        }

        public Object getDangerIdentPic() {
            return dangerIdentPic;
        }

        public Object getDayMask() {
            return dayMask;
        }

        public Object getDevIdCard() {
            return devIdCard;
        }

        public Object getDevicePipeName() {
            return devicePipeName;
        }

        public Object getDevicePower() {
            return devicePower;
        }

        public Object getEduApproveUserId() {
            return eduApproveUserId;
        }

        public Object getEduApproveUserName() {
            return eduApproveUserName;
        }

        public Object getEndTimeFact() {
            return endTimeFact;
        }

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public Object getEstimateEndTime() {
            return estimateEndTime;
        }

        public Object getFenceId() {
            return fenceId;
        }

        public Object getFinishUserId() {
            return finishUserId;
        }

        public Object getFinishUserName() {
            return finishUserName;
        }

        public Object getGrade() {
            return grade;
        }

        public Object getGroupId() {
            return groupId;
        }

        public Object getHeight() {
            return height;
        }

        public Object getIsApprove() {
            return isApprove;
        }

        public Object getIsCancel() {
            return isCancel;
        }

        public Object getIsCurrentCheck() {
            return isCurrentCheck;
        }

        public Object getIsGuardian() {
            return isGuardian;
        }

        public Object getIsUpdateApproveUser() {
            return isUpdateApproveUser;
        }

        public Object getJobAnalyze() {
            return jobAnalyze;
        }

        public Object getJobAnalyzeStandard() {
            return jobAnalyzeStandard;
        }

        public Object getJobArea() {
            return jobArea;
        }

        public Object getJobType() {
            return jobType;
        }

        public Object getJobUserName() {
            return jobUserName;
        }

        public Object getLastApproveId() {
            return lastApproveId;
        }

        public Object getLegalPerson() {
            return legalPerson;
        }

        public Object getLiftingWeightMass() {
            return liftingWeightMass;
        }

        public Object getMediumName() {
            return mediumName;
        }

        public Object getMp4Url() {
            return mp4Url;
        }

        public Object getNumbers() {
            return numbers;
        }

        public Object getOperationType() {
            return operationType;
        }

        public Object getOriginalMediaName() {
            return originalMediaName;
        }

        public Object getOtherZy() {
            return otherZy;
        }

        public Object getOtherZyApplyName() {
            return otherZyApplyName;
        }

        public Object getOutDuration() {
            return outDuration;
        }

        public Object getPdfUrl() {
            return pdfUrl;
        }

        public Object getPhoto() {
            return photo;
        }

        public Object getPicture() {
            return picture;
        }

        public Object getPlace() {
            return place;
        }

        public Object getPoints() {
            return points;
        }

        public Object getPowerName() {
            return powerName;
        }

        public Object getPowerPersonNum() {
            return powerPersonNum;
        }

        public Object getPowerPoint() {
            return powerPoint;
        }

        public Object getPressure() {
            return pressure;
        }

        public Object getProcessStr() {
            return processStr;
        }

        public Object getProjectCounterpart() {
            return projectCounterpart;
        }

        public Object getReason() {
            return reason;
        }

        public Object getResetId() {
            return resetId;
        }

        public Object getReviewer() {
            return reviewer;
        }

        public Object getRiskAssessment() {
            return riskAssessment;
        }

        public Object getSecuMeasStr() {
            return secuMeasStr;
        }

        public Object getSiSuoPerson() {
            return siSuoPerson;
        }

        public Object getSiteId() {
            return siteId;
        }

        public Object getSiteMonitoring() {
            return siteMonitoring;
        }

        public Object getSpec() {
            return spec;
        }

        public Object getStartApproveUserId() {
            return startApproveUserId;
        }

        public Object getStartApproveUserName() {
            return startApproveUserName;
        }

        public Object getStartTimeFact() {
            return startTimeFact;
        }

        public Object getStatus() {
            return status;
        }

        public Object getStuSign() {
            return stuSign;
        }

        /**
         * Accessor names keep the field's capital T after get and set, as in getTZyApprove. Tools
         * that derive property names from accessors will see this spelling.
         */
        public Object getTZyApprove() {
            return tZyApprove;
        }

        public Object getTZyInspectTask() {
            return tZyInspectTask;
        }

        public Object getTZyInspectTasks() {
            return tZyInspectTasks;
        }

        public Object getTZyLogs() {
            return tZyLogs;
        }

        public Object getTZyOpers() {
            return tZyOpers;
        }

        public Object getTaskId() {
            return taskId;
        }

        public Object getTemperature() {
            return temperature;
        }

        public Object getTerrDept() {
            return terrDept;
        }

        public Object getTool() {
            return tool;
        }

        public Object getTrainPhoto() {
            return trainPhoto;
        }

        public Object getTrainSign() {
            return trainSign;
        }

        /**
         * Spelled with a lowercase zy, unlike getTZyApprove just above. The two are separate
         * fields with separate accessors.
         */
        public Object getTzyAnalysis() {
            return tzyAnalysis;
        }

        public Object getTzyApplySecuMeas() {
            return tzyApplySecuMeas;
        }

        public Object getTzyBreakRcd() {
            return tzyBreakRcd;
        }

        public Object getUsePowerName() {
            return usePowerName;
        }

        public Object getVideoDeviceNo() {
            return videoDeviceNo;
        }

        public Object getVname() {
            return vname;
        }

        public Object getVoltage() {
            return voltage;
        }

        public Object getWay() {
            return way;
        }

        public Object getZyDept() {
            return zyDept;
        }

        public Object getZyDeptRela() {
            return zyDeptRela;
        }

        public Object getZyDeptUserMessage() {
            return zyDeptUserMessage;
        }

        public Object getZyDeptUserName() {
            return zyDeptUserName;
        }

        public Object getZyDeptUserSign() {
            return zyDeptUserSign;
        }

        public Object getZyOpens() {
            return zyOpens;
        }

        /**
         * Last Object getter. Like the others, it returns null on a record rebuilt from a parcel.
         */
        public Object getZyType() {
            return zyType;
        }

        /**
         * Stores the value without checks, so zero or negative ids are kept as given. Unlike the
         * Object fields, the value survives parceling.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        /**
         * Accepts null, which Parcel.writeString also accepts. A null num therefore parcels and
         * unparcels without error.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        /**
         * Stores the string as given, without parsing or validation. No ordering against endTime
         * is enforced.
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTimeState(int timeState) {
            this.timeState = timeState;
        }

        /**
         * Any int is kept, including negatives. No relation to startTime, endTime or timeState is
         * checked here.
         */
        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }

        public void setZyName(String zyName) {
            this.zyName = zyName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Accepts any int, not only 0 or 1. That exact value is what writeToParcel sends.
         */
        public void setIsUpdateApplyButton(int isUpdateApplyButton) {
            this.isUpdateApplyButton = isUpdateApplyButton;
        }

        public void setIsResetButton(int isResetButton) {
            this.isResetButton = isResetButton;
        }

        public void setIsUpApproveButton(int isUpApproveButton) {
            this.isUpApproveButton = isUpApproveButton;
        }

        public void setIsAddGuardian(int isAddGuardian) {
            this.isAddGuardian = isAddGuardian;
        }

        /**
         * Sets the last value in the parcel sequence. A value stored here is what the receiving
         * side reads last for this record.
         */
        public void setZystatus(int zystatus) {
            this.zystatus = zystatus;
        }

        /**
         * Object setters accept any value of any type, and null. Whatever is stored is dropped
         * when the record is parceled, because writeToParcel skips every Object field.
         */
        public void setAffiliatedUnit(Object affiliatedUnit) {
            this.affiliatedUnit = affiliatedUnit;
        }

        public void setAllowPower(Object allowPower) {
            this.allowPower = allowPower;
        }

        public void setAlreadyTZyApprove(Object alreadyTZyApprove) {
            this.alreadyTZyApprove = alreadyTZyApprove;
        }

        public void setAlreadyTZyApproveList(Object alreadyTZyApproveList) {
            this.alreadyTZyApproveList = alreadyTZyApproveList;
        }

        public void setAnalysisPersion(Object analysisPersion) {
            this.analysisPersion = analysisPersion;
        }

        public void setAnalysisPersionName(Object analysisPersionName) {
            this.analysisPersionName = analysisPersionName;
        }

        public void setAnalysisPersionStr(Object analysisPersionStr) {
            this.analysisPersionStr = analysisPersionStr;
        }

        public void setApplyDept(Object applyDept) {
            this.applyDept = applyDept;
        }

        public void setApplySign(Object applySign) {
            this.applySign = applySign;
        }

        public void setApplyTime(Object applyTime) {
            this.applyTime = applyTime;
        }

        public void setApplyUserId(Object applyUserId) {
            this.applyUserId = applyUserId;
        }

        public void setApplyUserName(Object applyUserName) {
            this.applyUserName = applyUserName;
        }

        public void setApproveId(Object approveId) {
            this.approveId = approveId;
        }

        public void setApproveNames(Object approveNames) {
            this.approveNames = approveNames;
        }

        public void setAtype(Object atype) {
            this.atype = atype;
        }

        public void setBlindPlateMate(Object blindPlateMate) {
            this.blindPlateMate = blindPlateMate;
        }

        public void setBuserId(Object buserId) {
            this.buserId = buserId;
        }

        public void setCheckTicketOpinion(Object checkTicketOpinion) {
            this.checkTicketOpinion = checkTicketOpinion;
        }

        public void setCheckTicketPersion(Object checkTicketPersion) {
            this.checkTicketPersion = checkTicketPersion;
        }

        public void setCheckTicketPersionName(Object checkTicketPersionName) {
            this.checkTicketPersionName = checkTicketPersionName;
        }

        public void setCheckTicketSign(Object checkTicketSign) {
            this.checkTicketSign = checkTicketSign;
        }

        public void setCheckTicketState(Object checkTicketState) {
            this.checkTicketState = checkTicketState;
        }

        public void setCheckType(Object checkType) {
            this.checkType = checkType;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setCheckUserStr(Object checkUserStr) {
            this.checkUserStr = checkUserStr;
        }

        public void setCommandUserId(Object commandUserId) {
            this.commandUserId = commandUserId;
        }

        public void setCommandUserName(Object commandUserName) {
            this.commandUserName = commandUserName;
        }

        public void setConfideOpinion(Object confideOpinion) {
            this.confideOpinion = confideOpinion;
        }

        public void setConfidePic(Object confidePic) {
            this.confidePic = confidePic;
        }

        public void setConfideSign(Object confideSign) {
            this.confideSign = confideSign;
        }

        public void setConfideUserId(Object confideUserId) {
            this.confideUserId = confideUserId;
        }

        public void setConfideUserName(Object confideUserName) {
            this.confideUserName = confideUserName;
        }

        public void setContinueTime(Object continueTime) {
            this.continueTime = continueTime;
        }

        public void setCoordMeg(Object coordMeg) {
            this.coordMeg = coordMeg;
        }

        public void setCoordSign(Object coordSign) {
            this.coordSign = coordSign;
        }

        public void setCopyInformation(Object copyInformation) {
            this.copyInformation = copyInformation;
        }

        /**
         * Accepts any Object. Nothing enforces a numeric type, so getCount may later hand back a
         * String or another type, depending on what was stored here.
         */
        public void setCount(Object count) {
            this.count = count;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setCurrentCheckList(Object currentCheckList) {
            this.currentCheckList = currentCheckList;
        }

        public void setCurrentGuardianList(Object currentGuardianList) {
            this.currentGuardianList = currentGuardianList;
        }

        public void setCurrentTzyApprove(Object currentTzyApprove) {
            this.currentTzyApprove = currentTzyApprove;
        }

        public void setDangerIdent(Object dangerIdent) {
            this.dangerIdent = dangerIdent;
        }

        public void setDangerIdentPic(Object dangerIdentPic) {
            this.dangerIdentPic = dangerIdentPic;
        }

        public void setDayMask(Object dayMask) {
            this.dayMask = dayMask;
        }

        public void setDevIdCard(Object devIdCard) {
            this.devIdCard = devIdCard;
        }

        public void setDevicePipeName(Object devicePipeName) {
            this.devicePipeName = devicePipeName;
        }

        public void setDevicePower(Object devicePower) {
            this.devicePower = devicePower;
        }

        public void setEduApproveUserId(Object eduApproveUserId) {
            this.eduApproveUserId = eduApproveUserId;
        }

        public void setEduApproveUserName(Object eduApproveUserName) {
            this.eduApproveUserName = eduApproveUserName;
        }

        public void setEndTimeFact(Object endTimeFact) {
            this.endTimeFact = endTimeFact;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEstimateEndTime(Object estimateEndTime) {
            this.estimateEndTime = estimateEndTime;
        }

        public void setFenceId(Object fenceId) {
            this.fenceId = fenceId;
        }

        public void setFinishUserId(Object finishUserId) {
            this.finishUserId = finishUserId;
        }

        public void setFinishUserName(Object finishUserName) {
            this.finishUserName = finishUserName;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public void setIsApprove(Object isApprove) {
            this.isApprove = isApprove;
        }

        public void setIsCancel(Object isCancel) {
            this.isCancel = isCancel;
        }

        public void setIsCurrentCheck(Object isCurrentCheck) {
            this.isCurrentCheck = isCurrentCheck;
        }

        public void setIsGuardian(Object isGuardian) {
            this.isGuardian = isGuardian;
        }

        public void setIsUpdateApproveUser(Object isUpdateApproveUser) {
            this.isUpdateApproveUser = isUpdateApproveUser;
        }

        public void setJobAnalyze(Object jobAnalyze) {
            this.jobAnalyze = jobAnalyze;
        }

        public void setJobAnalyzeStandard(Object jobAnalyzeStandard) {
            this.jobAnalyzeStandard = jobAnalyzeStandard;
        }

        public void setJobArea(Object jobArea) {
            this.jobArea = jobArea;
        }

        public void setJobType(Object jobType) {
            this.jobType = jobType;
        }

        public void setJobUserName(Object jobUserName) {
            this.jobUserName = jobUserName;
        }

        public void setLastApproveId(Object lastApproveId) {
            this.lastApproveId = lastApproveId;
        }

        public void setLegalPerson(Object legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLiftingWeightMass(Object liftingWeightMass) {
            this.liftingWeightMass = liftingWeightMass;
        }

        public void setMediumName(Object mediumName) {
            this.mediumName = mediumName;
        }

        public void setMp4Url(Object mp4Url) {
            this.mp4Url = mp4Url;
        }

        public void setNumbers(Object numbers) {
            this.numbers = numbers;
        }

        public void setOperationType(Object operationType) {
            this.operationType = operationType;
        }

        public void setOriginalMediaName(Object originalMediaName) {
            this.originalMediaName = originalMediaName;
        }

        public void setOtherZy(Object otherZy) {
            this.otherZy = otherZy;
        }

        public void setOtherZyApplyName(Object otherZyApplyName) {
            this.otherZyApplyName = otherZyApplyName;
        }

        public void setOutDuration(Object outDuration) {
            this.outDuration = outDuration;
        }

        public void setPdfUrl(Object pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public void setPlace(Object place) {
            this.place = place;
        }

        public void setPoints(Object points) {
            this.points = points;
        }

        public void setPowerName(Object powerName) {
            this.powerName = powerName;
        }

        public void setPowerPersonNum(Object powerPersonNum) {
            this.powerPersonNum = powerPersonNum;
        }

        public void setPowerPoint(Object powerPoint) {
            this.powerPoint = powerPoint;
        }

        public void setPressure(Object pressure) {
            this.pressure = pressure;
        }

        public void setProcessStr(Object processStr) {
            this.processStr = processStr;
        }

        public void setProjectCounterpart(Object projectCounterpart) {
            this.projectCounterpart = projectCounterpart;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public void setResetId(Object resetId) {
            this.resetId = resetId;
        }

        public void setReviewer(Object reviewer) {
            this.reviewer = reviewer;
        }

        public void setRiskAssessment(Object riskAssessment) {
            this.riskAssessment = riskAssessment;
        }

        public void setSecuMeasStr(Object secuMeasStr) {
            this.secuMeasStr = secuMeasStr;
        }

        public void setSiSuoPerson(Object siSuoPerson) {
            this.siSuoPerson = siSuoPerson;
        }

        public void setSiteId(Object siteId) {
            this.siteId = siteId;
        }

        public void setSiteMonitoring(Object siteMonitoring) {
            this.siteMonitoring = siteMonitoring;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

        public void setStartApproveUserId(Object startApproveUserId) {
            this.startApproveUserId = startApproveUserId;
        }

        public void setStartApproveUserName(Object startApproveUserName) {
            this.startApproveUserName = startApproveUserName;
        }

        public void setStartTimeFact(Object startTimeFact) {
            this.startTimeFact = startTimeFact;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setStuSign(Object stuSign) {
            this.stuSign = stuSign;
        }

        /**
         * Stores into tZyApprove, the capital-T field. currentTzyApprove and alreadyTZyApprove are
         * separate fields with their own setters.
         */
        public void setTZyApprove(Object tZyApprove) {
            this.tZyApprove = tZyApprove;
        }

        public void setTZyInspectTask(Object tZyInspectTask) {
            this.tZyInspectTask = tZyInspectTask;
        }

        public void setTZyInspectTasks(Object tZyInspectTasks) {
            this.tZyInspectTasks = tZyInspectTasks;
        }

        public void setTZyLogs(Object tZyLogs) {
            this.tZyLogs = tZyLogs;
        }

        public void setTZyOpers(Object tZyOpers) {
            this.tZyOpers = tZyOpers;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public void setTemperature(Object temperature) {
            this.temperature = temperature;
        }

        public void setTerrDept(Object terrDept) {
            this.terrDept = terrDept;
        }

        public void setTool(Object tool) {
            this.tool = tool;
        }

        public void setTrainPhoto(Object trainPhoto) {
            this.trainPhoto = trainPhoto;
        }

        public void setTrainSign(Object trainSign) {
            this.trainSign = trainSign;
        }

        public void setTzyAnalysis(Object tzyAnalysis) {
            this.tzyAnalysis = tzyAnalysis;
        }

        public void setTzyApplySecuMeas(Object tzyApplySecuMeas) {
            this.tzyApplySecuMeas = tzyApplySecuMeas;
        }

        public void setTzyBreakRcd(Object tzyBreakRcd) {
            this.tzyBreakRcd = tzyBreakRcd;
        }

        public void setUsePowerName(Object usePowerName) {
            this.usePowerName = usePowerName;
        }

        public void setVideoDeviceNo(Object videoDeviceNo) {
            this.videoDeviceNo = videoDeviceNo;
        }

        public void setVname(Object vname) {
            this.vname = vname;
        }

        public void setVoltage(Object voltage) {
            this.voltage = voltage;
        }

        public void setWay(Object way) {
            this.way = way;
        }

        public void setZyDept(Object zyDept) {
            this.zyDept = zyDept;
        }

        public void setZyDeptRela(Object zyDeptRela) {
            this.zyDeptRela = zyDeptRela;
        }

        public void setZyDeptUserMessage(Object zyDeptUserMessage) {
            this.zyDeptUserMessage = zyDeptUserMessage;
        }

        public void setZyDeptUserName(Object zyDeptUserName) {
            this.zyDeptUserName = zyDeptUserName;
        }

        public void setZyDeptUserSign(Object zyDeptUserSign) {
            this.zyDeptUserSign = zyDeptUserSign;
        }

        public void setZyOpens(Object zyOpens) {
            this.zyOpens = zyOpens;
        }

        /**
         * Last setter. Like every Object setter, its value lives only in this instance and is not
         * carried across a parcel.
         */
        public void setZyType(Object zyType) {
            this.zyType = zyType;
        }

        /**
         * Returns 0 because none of the values writeToParcel writes is a file descriptor. No
         * special-content flag is needed for the ints and Strings sent.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the sixteen int and String fields in the fixed order the Parcel constructor reads
         * them. flags is not consulted, and Object fields are not written. Example: id 7, types 2,
         * enterpriseId 3 and a null num are written as 7, 2, 3, null, and the reader gets back 7,
         * 2, 3 and null in the same fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id goes first because the constructor's first read is id. Each write here must line
            // up one for one with a read there, by position and by type.
            dest.writeInt(id);
            dest.writeInt(types);
            dest.writeInt(enterpriseId);
            // writeString accepts null, so a null num, startTime, endTime, content or zyName is
            // written without a crash and reads back as null.
            dest.writeString(num);
            dest.writeInt(process);
            dest.writeString(startTime);
            dest.writeString(endTime);
            // Written after endTime and before timeState, matching the constructor. Keeping the
            // two sequences identical is what matters, not matching the field declaration order.
            dest.writeString(content);
            // timeState and validTime are ints written after content. The constructor reads them
            // with readInt at the same positions, so a type change here must be made on both
            // sides.
            dest.writeInt(timeState);
            dest.writeInt(validTime);
            dest.writeString(zyName);
            // The four flag-like ints go out as plain ints. Any value, not just 0 or 1, is carried
            // unchanged.
            dest.writeInt(isUpdateApplyButton);
            dest.writeInt(isResetButton);
            dest.writeInt(isUpApproveButton);
            dest.writeInt(isAddGuardian);
            // zystatus closes this record. The reader stops after reading it, so any value written
            // after it would instead be taken as the start of whatever follows in the parcel.
            dest.writeInt(zystatus);
        }
    }
}
