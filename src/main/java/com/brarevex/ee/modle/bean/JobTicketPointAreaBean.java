/*
 * Holds a response made of an int code, a String message and a list of ObjectBean entries. Each
 * entry carries one record's details as Strings and ints, plus two nested parts: a single
 * RiskPointHiddenBean and a list of InspectionContentBean items. Data only flows inward: a caller
 * fills each level through setters or, for the outer three fields, by direct assignment. Readers
 * then walk from the outer list to each entry and on into its nested objects. No method does more
 * than read or write one field, so no call order is required, but any nested reference may be null
 * when read.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The three outer fields are public and also have accessors. Both routes touch the same storage,
 * so a value assigned directly is exactly what the getter returns.
 */
public class JobTicketPointAreaBean {


    /**
     * Stays 0 when never assigned, so this field alone cannot tell a real 0 from a missing value.
     */
    public int code;
    /**
     * Null until assigned, so code that shows or compares it needs a null check.
     */
    public String message;
    /**
     * Null until assigned, which differs from an empty list. Iterating without a check throws
     * NullPointerException when nothing was set, while an empty list just yields no entries.
     */
    public List<ObjectBean> object;


    public int getCode() {
        return code;
    }

    /**
     * No validation is done: any int, negatives included, is stored as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this bean's contents.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     * Passing null clears the field.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One entry of the outer list. Unlike the outer class, every field here is private and
     * reachable only through its getter and setter. Seven fields are ints that start at 0:
     * enterpriseId, id, inchargeUserId, isValid, riskInspectorId, state and subordinateDepartment.
     * The two nested parts are references that start at null, and every other field is a String
     * that starts at null.
     */
    public static class ObjectBean {

        private String accidentPossibilityL;
        private String classify;
        private String controlUnit;
        /**
         * The date and time values in this entry, such as createdDate, lastInspectionTime and
         * taskOffTime, are plain text with no format check, so any parsing is up to the reader.
         */
        private String createdDate;
        private String dangerD;
        private String detailedLocationRiskPoint;
        private String emergencyMeasure;
        private int enterpriseId;
        private String frequencyDegreeE;
        private String hiddenDangerDamage;
        private int id;
        private int inchargeUserId;
        private String inchargeUserName;
        private String inspectCycle;
        private String inspectMethod;
        /**
         * inspectCycle and inspectionCycle are two distinct fields. Setting one leaves the other
         * unchanged, so a reader has to use the one that was actually filled.
         */
        private String inspectionCycle;
        private String inspectionUnit;
        /**
         * isPublic and isStop are Strings while isValid below is an int. A check on these two
         * needs String comparison with a null guard, whereas isValid compares as a number.
         */
        private String isPublic;
        private String isStop;
        private int isValid;
        private String lastInspectionTime;
        /**
         * Latitude and longitude are stored as text. Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null, so numeric
         * use has to handle both.
         */
        private String latitude;
        private String lecdlevel;
        /**
         * level, lecdlevel, lslevel and riskLevel are four separate String fields, and none of
         * them is derived from another here.
         */
        private String level;
        private String longitude;
        private String lossPrediction;
        private String lslevel;
        private String managementMeasure;
        private String nfcCode;
        private String picture;
        private String possibilityL;
        private String possibleAccident;
        private String possibleConsequence;
        private String qrCode;
        private String remark;
        private String result;
        private String resultC;
        private String riskInspectionCycleType;
        private int riskInspectorId;
        private String riskLevel;
        private String riskPointDesc;
        private String riskR;
        private String riskType;
        private String riskpointarea;
        private String riskpointname;
        private String seriousnessS;
        private int state;
        private int subordinateDepartment;
        private String taskOffTime;
        private String teachMeasure;
        private String techEnsureMeasure;
        private String typeInspection;
        private String typesInducedAccident;
        private String posType;
        /**
         * Null until setInspectionContent is called. Each item is an InspectionContentBean,
         * defined further down in this class.
         */
        private List<InspectionContentBean> inspectionContent;

        /**
         * A single nested object rather than a list. It is null until set, so a chained call such
         * as getRiskPointHidden().getLevel1() throws when it is missing.
         */
        private RiskPointHiddenBean riskPointHidden;

        public String getAccidentPossibilityL() {
            return accidentPossibilityL;
        }

        /**
         * Every setter in this entry stores its argument unchanged and accepts null, empty text or
         * any int without checks.
         */
        public void setAccidentPossibilityL(String accidentPossibilityL) {
            this.accidentPossibilityL = accidentPossibilityL;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getControlUnit() {
            return controlUnit;
        }

        public void setControlUnit(String controlUnit) {
            this.controlUnit = controlUnit;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getDangerD() {
            return dangerD;
        }

        public void setDangerD(String dangerD) {
            this.dangerD = dangerD;
        }

        public String getDetailedLocationRiskPoint() {
            return detailedLocationRiskPoint;
        }

        public void setDetailedLocationRiskPoint(String detailedLocationRiskPoint) {
            this.detailedLocationRiskPoint = detailedLocationRiskPoint;
        }

        public String getEmergencyMeasure() {
            return emergencyMeasure;
        }

        public void setEmergencyMeasure(String emergencyMeasure) {
            this.emergencyMeasure = emergencyMeasure;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getFrequencyDegreeE() {
            return frequencyDegreeE;
        }

        public void setFrequencyDegreeE(String frequencyDegreeE) {
            this.frequencyDegreeE = frequencyDegreeE;
        }

        public String getHiddenDangerDamage() {
            return hiddenDangerDamage;
        }

        public void setHiddenDangerDamage(String hiddenDangerDamage) {
            this.hiddenDangerDamage = hiddenDangerDamage;
        }

        /**
         * This id belongs to the entry and is independent of the id fields inside the two nested
         * types.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInchargeUserId() {
            return inchargeUserId;
        }

        public void setInchargeUserId(int inchargeUserId) {
            this.inchargeUserId = inchargeUserId;
        }

        public String getInchargeUserName() {
            return inchargeUserName;
        }

        public void setInchargeUserName(String inchargeUserName) {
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

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this entry.
         */
        public List<InspectionContentBean> getInspectionContent() {
            return inspectionContent;
        }

        public void setInspectionContent(List<InspectionContentBean> inspectionContent) {
            this.inspectionContent = inspectionContent;
        }

        public String getInspectionCycle() {
            return inspectionCycle;
        }

        public void setInspectionCycle(String inspectionCycle) {
            this.inspectionCycle = inspectionCycle;
        }

        public String getInspectionUnit() {
            return inspectionUnit;
        }

        public void setInspectionUnit(String inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public int getIsValid() {
            return isValid;
        }

        /**
         * Any int is accepted, and nothing here limits isValid to particular values.
         */
        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public String getLastInspectionTime() {
            return lastInspectionTime;
        }

        public void setLastInspectionTime(String lastInspectionTime) {
            this.lastInspectionTime = lastInspectionTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLecdlevel() {
            return lecdlevel;
        }

        public void setLecdlevel(String lecdlevel) {
            this.lecdlevel = lecdlevel;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLossPrediction() {
            return lossPrediction;
        }

        public void setLossPrediction(String lossPrediction) {
            this.lossPrediction = lossPrediction;
        }

        public String getLslevel() {
            return lslevel;
        }

        public void setLslevel(String lslevel) {
            this.lslevel = lslevel;
        }

        public String getManagementMeasure() {
            return managementMeasure;
        }

        public void setManagementMeasure(String managementMeasure) {
            this.managementMeasure = managementMeasure;
        }

        public String getNfcCode() {
            return nfcCode;
        }

        public void setNfcCode(String nfcCode) {
            this.nfcCode = nfcCode;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPossibilityL() {
            return possibilityL;
        }

        public void setPossibilityL(String possibilityL) {
            this.possibilityL = possibilityL;
        }

        /**
         * possibleAccident at this level is separate from the same-named field on each
         * InspectionContentBean, and neither is copied into the other.
         */
        public String getPossibleAccident() {
            return possibleAccident;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public String getPossibleConsequence() {
            return possibleConsequence;
        }

        public void setPossibleConsequence(String possibleConsequence) {
            this.possibleConsequence = possibleConsequence;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResultC() {
            return resultC;
        }

        public void setResultC(String resultC) {
            this.resultC = resultC;
        }

        public String getRiskInspectionCycleType() {
            return riskInspectionCycleType;
        }

        public void setRiskInspectionCycleType(String riskInspectionCycleType) {
            this.riskInspectionCycleType = riskInspectionCycleType;
        }

        public int getRiskInspectorId() {
            return riskInspectorId;
        }

        public void setRiskInspectorId(int riskInspectorId) {
            this.riskInspectorId = riskInspectorId;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getRiskPointDesc() {
            return riskPointDesc;
        }

        public void setRiskPointDesc(String riskPointDesc) {
            this.riskPointDesc = riskPointDesc;
        }

        public String getRiskR() {
            return riskR;
        }

        public void setRiskR(String riskR) {
            this.riskR = riskR;
        }

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public String getRiskpointarea() {
            return riskpointarea;
        }

        public void setRiskpointarea(String riskpointarea) {
            this.riskpointarea = riskpointarea;
        }

        public String getRiskpointname() {
            return riskpointname;
        }

        public void setRiskpointname(String riskpointname) {
            this.riskpointname = riskpointname;
        }

        public String getSeriousnessS() {
            return seriousnessS;
        }

        public void setSeriousnessS(String seriousnessS) {
            this.seriousnessS = seriousnessS;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSubordinateDepartment() {
            return subordinateDepartment;
        }

        public void setSubordinateDepartment(int subordinateDepartment) {
            this.subordinateDepartment = subordinateDepartment;
        }

        public String getTaskOffTime() {
            return taskOffTime;
        }

        public void setTaskOffTime(String taskOffTime) {
            this.taskOffTime = taskOffTime;
        }

        public String getTeachMeasure() {
            return teachMeasure;
        }

        public void setTeachMeasure(String teachMeasure) {
            this.teachMeasure = teachMeasure;
        }

        public String getTechEnsureMeasure() {
            return techEnsureMeasure;
        }

        public void setTechEnsureMeasure(String techEnsureMeasure) {
            this.techEnsureMeasure = techEnsureMeasure;
        }

        public String getTypeInspection() {
            return typeInspection;
        }

        public void setTypeInspection(String typeInspection) {
            this.typeInspection = typeInspection;
        }

        public String getTypesInducedAccident() {
            return typesInducedAccident;
        }

        public void setTypesInducedAccident(String typesInducedAccident) {
            this.typesInducedAccident = typesInducedAccident;
        }

        /**
         * Returns the stored reference, so changes to the returned object change this entry's
         * nested data.
         */
        public RiskPointHiddenBean getRiskPointHidden() {
            return riskPointHidden;
        }

        public void setRiskPointHidden(RiskPointHiddenBean riskPointHidden) {
            this.riskPointHidden = riskPointHidden;
        }

        /**
         * Nested inside ObjectBean and attached to an entry through setRiskPointHidden. It has
         * nine int fields, each 0 until set. It also has four String fields, createTime,
         * inchargeUserName, riskLevel and riskPointName, each null until set.
         */
        public static class RiskPointHiddenBean {
            /**
             * areCorrective, notCorrective and timelyCorrective are independent ints, and no code
             * here keeps any sum or ordering between them.
             */
            private int areCorrective;
            private int countId;
            private String createTime;
            private int id;
            /**
             * inchargeUserName and riskLevel repeat names used on the enclosing entry but are
             * separate storage. Updating one object does not update the other.
             */
            private String inchargeUserName;
            /**
             * level1 to level4 are four separate fields rather than an array, so a total across
             * them has to call each getter. For example, values 1, 0, 2 and 3 give 6.
             */
            private int level1;
            private int level2;
            private int level3;
            private int level4;
            private int notCorrective;
            private String riskLevel;
            private String riskPointName;
            private int timelyCorrective;

            public int getAreCorrective() {
                return areCorrective;
            }

            public void setAreCorrective(int areCorrective) {
                this.areCorrective = areCorrective;
            }

            public int getCountId() {
                return countId;
            }

            public void setCountId(int countId) {
                this.countId = countId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInchargeUserName() {
                return inchargeUserName;
            }

            public void setInchargeUserName(String inchargeUserName) {
                this.inchargeUserName = inchargeUserName;
            }

            public int getLevel1() {
                return level1;
            }

            public void setLevel1(int level1) {
                this.level1 = level1;
            }

            public int getLevel2() {
                return level2;
            }

            public void setLevel2(int level2) {
                this.level2 = level2;
            }

            public int getLevel3() {
                return level3;
            }

            public void setLevel3(int level3) {
                this.level3 = level3;
            }

            public int getLevel4() {
                return level4;
            }

            public void setLevel4(int level4) {
                this.level4 = level4;
            }

            public int getNotCorrective() {
                return notCorrective;
            }

            public void setNotCorrective(int notCorrective) {
                this.notCorrective = notCorrective;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public int getTimelyCorrective() {
                return timelyCorrective;
            }

            public void setTimelyCorrective(int timelyCorrective) {
                this.timelyCorrective = timelyCorrective;
            }
        }


        /**
         * The type of the items in ObjectBean's inspectionContent list. Each item has two ints, id
         * and riskStandardId, both 0 until set, and five Strings that stay null until set.
         */
        public static class InspectionContentBean {

            private String consequence;
            private String harmFactor;
            private int id;
            private String influenceScope;
            private String possibleAccident;
            private String riskContent;
            /**
             * Held as an int, so 0 is both the default and a storable value; on its own it cannot
             * show whether it was set.
             */
            private int riskStandardId;

            public String getConsequence() {
                return consequence;
            }

            public void setConsequence(String consequence) {
                this.consequence = consequence;
            }

            public String getHarmFactor() {
                return harmFactor;
            }

            public void setHarmFactor(String harmFactor) {
                this.harmFactor = harmFactor;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInfluenceScope() {
                return influenceScope;
            }

            public void setInfluenceScope(String influenceScope) {
                this.influenceScope = influenceScope;
            }

            public String getPossibleAccident() {
                return possibleAccident;
            }

            public void setPossibleAccident(String possibleAccident) {
                this.possibleAccident = possibleAccident;
            }

            public String getRiskContent() {
                return riskContent;
            }

            public void setRiskContent(String riskContent) {
                this.riskContent = riskContent;
            }

            public int getRiskStandardId() {
                return riskStandardId;
            }

            public void setRiskStandardId(int riskStandardId) {
                this.riskStandardId = riskStandardId;
            }
        }

        /**
         * Accessors for posType. They are declared after the nested types but act on the same
         * ObjectBean instance as the others.
         */
        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }
    }
}
