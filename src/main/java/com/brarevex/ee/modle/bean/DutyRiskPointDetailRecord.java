/*
 * Holds the response for one risk point's detail: a status code, a message and a single object
 * with fifty-five risk, inspection and location fields. Unlike the other response classes here,
 * code, message and object are private, so they are reached only through accessors. Forty-six
 * detail fields are typed Object and nine are Strings. Each has one plain getter and one plain
 * setter with no checks or conversions.
 */
package com.brarevex.ee.modle.bean;

public class DutyRiskPointDetailRecord {

    /**
     * This field is private, unlike the public code fields of the other response classes, so read
     * it with getCode.
     */
    private int code;
    private ObjectBean object;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the nested object itself, or null if none was set, and the detail fields are reached
     * only through it.
     */
    public ObjectBean getObject() {
        return object;
    }

    /**
     * Replaces the whole nested object, with no merge of individual fields.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An Object-typed field returns whatever value was stored, so a reader checks its runtime type
     * before casting, and a wrong cast throws ClassCastException.
     */
    public static class ObjectBean {

        /**
         * accidentPossibilityL and possibilityL are two separate fields with separate accessors,
         * and setting one leaves the other as it was.
         */
        private Object accidentPossibilityL;
        private Object classify;
        private Object controlUnit;
        private Object createdDate;
        private Object dangerD;
        private Object detailedLocationRiskPoint;
        /**
         * Among the measure fields, emergencyMeasure and managementMeasure are Strings, while
         * teachMeasure and techEnsureMeasure are Objects.
         */
        private String emergencyMeasure;
        private Object enterpriseId;
        private Object frequencyDegreeE;
        private String hiddenDangerDamage;
        /**
         * id is an Object, so comparing it with an int needs a type check and conversion. equals
         * between an Integer and a Long is false even for the same number.
         */
        private Object id;
        private Object inchargeUserId;
        private Object inchargeUserName;
        /**
         * inspectCycle and inspectionCycle are distinct String fields, and each getter returns
         * only its own field.
         */
        private String inspectCycle;
        private String inspectMethod;
        private Object inspectionContent;
        private String inspectionCycle;
        private Object inspectionUnit;
        private Object isPublic;
        private Object isStop;
        private Object isValid;
        private Object lastInspectionTime;
        private Object latitude;
        private Object lecdlevel;
        private Object level;
        private Object longitude;
        private String lossPrediction;
        private Object lslevel;
        private String managementMeasure;
        private Object nfcCode;
        private Object picture;
        private Object possibilityL;
        private Object possibleAccident;
        private Object possibleConsequence;
        private Object qrCode;
        private Object remark;
        private String result;
        private Object resultC;
        private Object riskInspectionCycleType;
        private Object riskInspectorId;
        private Object riskLevel;
        private Object riskPointDesc;
        private Object riskPointHidden;
        private Object riskR;
        private String riskType;
        private Object riskpointarea;
        private Object riskpointname;
        private Object seriousnessS;
        private Object state;
        private Object subordinateDepartment;
        private Object taskOffTime;
        private Object teachMeasure;
        private Object techEnsureMeasure;
        private Object typeInspection;
        private Object typesInducedAccident;

        public Object getAccidentPossibilityL() {
            return accidentPossibilityL;
        }

        public void setAccidentPossibilityL(Object accidentPossibilityL) {
            this.accidentPossibilityL = accidentPossibilityL;
        }

        public Object getClassify() {
            return classify;
        }

        public void setClassify(Object classify) {
            this.classify = classify;
        }

        public Object getControlUnit() {
            return controlUnit;
        }

        public void setControlUnit(Object controlUnit) {
            this.controlUnit = controlUnit;
        }

        public Object getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(Object createdDate) {
            this.createdDate = createdDate;
        }

        public Object getDangerD() {
            return dangerD;
        }

        /**
         * dangerD, frequencyDegreeE, possibilityL and seriousnessS are untyped Objects. This class
         * never combines them into riskR, which is stored on its own.
         */
        public void setDangerD(Object dangerD) {
            this.dangerD = dangerD;
        }

        public Object getDetailedLocationRiskPoint() {
            return detailedLocationRiskPoint;
        }

        public void setDetailedLocationRiskPoint(Object detailedLocationRiskPoint) {
            this.detailedLocationRiskPoint = detailedLocationRiskPoint;
        }

        public String getEmergencyMeasure() {
            return emergencyMeasure;
        }

        public void setEmergencyMeasure(String emergencyMeasure) {
            this.emergencyMeasure = emergencyMeasure;
        }

        public Object getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(Object enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getFrequencyDegreeE() {
            return frequencyDegreeE;
        }

        public void setFrequencyDegreeE(Object frequencyDegreeE) {
            this.frequencyDegreeE = frequencyDegreeE;
        }

        /**
         * hiddenDangerDamage and lossPrediction are among the nine String fields, so they can be
         * shown as text without a cast.
         */
        public String getHiddenDangerDamage() {
            return hiddenDangerDamage;
        }

        public void setHiddenDangerDamage(String hiddenDangerDamage) {
            this.hiddenDangerDamage = hiddenDangerDamage;
        }

        /**
         * Returns the Object as stored, and null when no id was set.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getInchargeUserId() {
            return inchargeUserId;
        }

        public void setInchargeUserId(Object inchargeUserId) {
            this.inchargeUserId = inchargeUserId;
        }

        /**
         * inchargeUserName and inchargeUserId are set separately, so updating one leaves the other
         * unchanged.
         */
        public Object getInchargeUserName() {
            return inchargeUserName;
        }

        public void setInchargeUserName(Object inchargeUserName) {
            this.inchargeUserName = inchargeUserName;
        }

        public String getInspectCycle() {
            return inspectCycle;
        }

        public void setInspectCycle(String inspectCycle) {
            this.inspectCycle = inspectCycle;
        }

        public String getInspectMethod() {
            return inspectMethod;
        }

        public void setInspectMethod(String inspectMethod) {
            this.inspectMethod = inspectMethod;
        }

        public Object getInspectionContent() {
            return inspectionContent;
        }

        public void setInspectionContent(Object inspectionContent) {
            this.inspectionContent = inspectionContent;
        }

        public String getInspectionCycle() {
            return inspectionCycle;
        }

        public void setInspectionCycle(String inspectionCycle) {
            this.inspectionCycle = inspectionCycle;
        }

        public Object getInspectionUnit() {
            return inspectionUnit;
        }

        public void setInspectionUnit(Object inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public Object getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(Object isPublic) {
            this.isPublic = isPublic;
        }

        public Object getIsStop() {
            return isStop;
        }

        public void setIsStop(Object isStop) {
            this.isStop = isStop;
        }

        public Object getIsValid() {
            return isValid;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public Object getLastInspectionTime() {
            return lastInspectionTime;
        }

        public void setLastInspectionTime(Object lastInspectionTime) {
            this.lastInspectionTime = lastInspectionTime;
        }

        /**
         * Latitude and longitude are Objects. To use them as coordinates, a caller has to convert
         * each to a number, for example from a Double or a numeric String.
         */
        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        /**
         * lecdlevel, level, lslevel and riskLevel are four independent fields, each with its own
         * getter and setter.
         */
        public Object getLecdlevel() {
            return lecdlevel;
        }

        public void setLecdlevel(Object lecdlevel) {
            this.lecdlevel = lecdlevel;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public String getLossPrediction() {
            return lossPrediction;
        }

        public void setLossPrediction(String lossPrediction) {
            this.lossPrediction = lossPrediction;
        }

        public Object getLslevel() {
            return lslevel;
        }

        public void setLslevel(Object lslevel) {
            this.lslevel = lslevel;
        }

        public String getManagementMeasure() {
            return managementMeasure;
        }

        public void setManagementMeasure(String managementMeasure) {
            this.managementMeasure = managementMeasure;
        }

        /**
         * The NFC and QR codes are stored as Objects, so comparing them with scanned text needs a
         * null check and then toString or a cast.
         */
        public Object getNfcCode() {
            return nfcCode;
        }

        public void setNfcCode(Object nfcCode) {
            this.nfcCode = nfcCode;
        }

        /**
         * picture is an untyped Object, and this class does not fix whether it holds one value or
         * a collection.
         */
        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public Object getPossibilityL() {
            return possibilityL;
        }

        public void setPossibilityL(Object possibilityL) {
            this.possibilityL = possibilityL;
        }

        public Object getPossibleAccident() {
            return possibleAccident;
        }

        /**
         * possibleAccident, possibleConsequence and typesInducedAccident are separate Objects,
         * with no link kept between them.
         */
        public void setPossibleAccident(Object possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public Object getPossibleConsequence() {
            return possibleConsequence;
        }

        public void setPossibleConsequence(Object possibleConsequence) {
            this.possibleConsequence = possibleConsequence;
        }

        public Object getQrCode() {
            return qrCode;
        }

        public void setQrCode(Object qrCode) {
            this.qrCode = qrCode;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * result is a String and resultC is an Object. The two are stored apart and neither is
         * derived from the other.
         */
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public Object getResultC() {
            return resultC;
        }

        public void setResultC(Object resultC) {
            this.resultC = resultC;
        }

        /**
         * riskInspectionCycleType is an Object kept apart from the String fields inspectCycle and
         * inspectionCycle.
         */
        public Object getRiskInspectionCycleType() {
            return riskInspectionCycleType;
        }

        public void setRiskInspectionCycleType(Object riskInspectionCycleType) {
            this.riskInspectionCycleType = riskInspectionCycleType;
        }

        public Object getRiskInspectorId() {
            return riskInspectorId;
        }

        public void setRiskInspectorId(Object riskInspectorId) {
            this.riskInspectorId = riskInspectorId;
        }

        public Object getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(Object riskLevel) {
            this.riskLevel = riskLevel;
        }

        public Object getRiskPointDesc() {
            return riskPointDesc;
        }

        public void setRiskPointDesc(Object riskPointDesc) {
            this.riskPointDesc = riskPointDesc;
        }

        public Object getRiskPointHidden() {
            return riskPointHidden;
        }

        public void setRiskPointHidden(Object riskPointHidden) {
            this.riskPointHidden = riskPointHidden;
        }

        public Object getRiskR() {
            return riskR;
        }

        public void setRiskR(Object riskR) {
            this.riskR = riskR;
        }

        /**
         * riskType is one of the few String fields, unlike riskLevel and riskR, which are Objects.
         */
        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        /**
         * The accessor names getRiskpointarea and getRiskpointname follow the lower-case field
         * names, so JavaBeans property names derived from them are riskpointarea and
         * riskpointname.
         */
        public Object getRiskpointarea() {
            return riskpointarea;
        }

        public void setRiskpointarea(Object riskpointarea) {
            this.riskpointarea = riskpointarea;
        }

        public Object getRiskpointname() {
            return riskpointname;
        }

        public void setRiskpointname(Object riskpointname) {
            this.riskpointname = riskpointname;
        }

        public Object getSeriousnessS() {
            return seriousnessS;
        }

        public void setSeriousnessS(Object seriousnessS) {
            this.seriousnessS = seriousnessS;
        }

        /**
         * state, isStop, isValid and isPublic are Objects rather than booleans or ints, so a flag
         * check has to test the runtime type or compare with equals.
         */
        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        /**
         * subordinateDepartment, like controlUnit and inspectionUnit, is an untyped Object.
         */
        public Object getSubordinateDepartment() {
            return subordinateDepartment;
        }

        public void setSubordinateDepartment(Object subordinateDepartment) {
            this.subordinateDepartment = subordinateDepartment;
        }

        /**
         * taskOffTime, like createdDate and lastInspectionTime, is an Object, so date handling
         * depends on the type the caller finds there.
         */
        public Object getTaskOffTime() {
            return taskOffTime;
        }

        public void setTaskOffTime(Object taskOffTime) {
            this.taskOffTime = taskOffTime;
        }

        /**
         * teachMeasure and techEnsureMeasure are two separate fields despite their similar names.
         */
        public Object getTeachMeasure() {
            return teachMeasure;
        }

        public void setTeachMeasure(Object teachMeasure) {
            this.teachMeasure = teachMeasure;
        }

        public Object getTechEnsureMeasure() {
            return techEnsureMeasure;
        }

        public void setTechEnsureMeasure(Object techEnsureMeasure) {
            this.techEnsureMeasure = techEnsureMeasure;
        }

        public Object getTypeInspection() {
            return typeInspection;
        }

        public void setTypeInspection(Object typeInspection) {
            this.typeInspection = typeInspection;
        }

        /**
         * Like every setter here, setTypesInducedAccident stores its argument as given, null
         * included.
         */
        public Object getTypesInducedAccident() {
            return typesInducedAccident;
        }

        public void setTypesInducedAccident(Object typesInducedAccident) {
            this.typesInducedAccident = typesInducedAccident;
        }
    }
}
