/*
 * Holds a status code, a message and a List of ObjectBean point records. Unlike a single-object
 * record, the payload here is a plain list with no paging counters. The top-level fields are
 * public and also have accessors that only read or assign them. Every numeric field in ObjectBean,
 * ids and flags included, is a double, so values go in and come out as floating point and callers
 * that need int ids must convert them. Fields start at null or 0.0 until a setter runs, and no
 * method checks or derives any value.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WorkPlaceRecordNew {

    public int code;
    public String message;
    /**
     * Null if setObject was never called or was called with null, which differs from an empty
     * list. The getter returns this same list object, not a copy.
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

    /**
     * One point record whose ids, such as id, enterpriseId and inchargeUserId, are doubles. An id
     * of 42 reads back as 42.0 and must be cast, for example (int) getId(), before comparing with
     * int ids such as WorkPlaceRecord.ListBean's id. Doubles hold whole numbers exactly only up to
     * 2^53, so larger ids would lose precision.
     */
    public static class ObjectBean {

        private double accidentPossibilityL;
        private double dangerD;
        private String dangerSourceNo;
        private String detailedLocationRiskPoint;
        private double enterpriseId;
        private double frequencyDegreeE;
        private double id;
        private double inchargeUserId;
        private String inchargeUserName;
        /**
         * isDataRec, isSpecDevi and isValid are doubles rather than booleans, so a test must
         * compare against a number. An unset field is 0.0, so an unset flag looks the same as a
         * flag set to 0.
         */
        private double isDataRec;
        private double isSpecDevi;
        private double isValid;
        /**
         * latitude and longitude default to 0.0, so an unset position cannot be told apart from a
         * point at 0.0, 0.0.
         */
        private double latitude;
        private double levelType;
        private double longitude;
        private String nfcCode;
        private String organName;
        private double possibilityL;
        private String possibleConsequence;
        private String qrCode;
        /**
         * resultC, dangerD, riskR and the other scoring doubles are stored exactly as given, and
         * none is computed from another here. Comparing fractional doubles with == can fail on
         * tiny rounding differences.
         */
        private double resultC;
        private String riskLevel;
        private String riskPointArea;
        private String riskPointDesc;
        private String riskPointName;
        private double riskPointOnlineState;
        private double riskR;
        private String riskType;
        private double seriousnessS;
        private String sourceName;
        /**
         * An unparsed String, like the other time fields in these records.
         */
        private String updateTime;

        public double getAccidentPossibilityL() {
            return accidentPossibilityL;
        }

        public double getDangerD() {
            return dangerD;
        }

        public String getDangerSourceNo() {
            return dangerSourceNo;
        }

        public String getDetailedLocationRiskPoint() {
            return detailedLocationRiskPoint;
        }

        public double getEnterpriseId() {
            return enterpriseId;
        }

        public double getFrequencyDegreeE() {
            return frequencyDegreeE;
        }

        public double getId() {
            return id;
        }

        public double getInchargeUserId() {
            return inchargeUserId;
        }

        public String getInchargeUserName() {
            return inchargeUserName;
        }

        public double getIsDataRec() {
            return isDataRec;
        }

        public double getIsSpecDevi() {
            return isSpecDevi;
        }

        public double getIsValid() {
            return isValid;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLevelType() {
            return levelType;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getNfcCode() {
            return nfcCode;
        }

        public String getOrganName() {
            return organName;
        }

        public double getPossibilityL() {
            return possibilityL;
        }

        public String getPossibleConsequence() {
            return possibleConsequence;
        }

        public String getQrCode() {
            return qrCode;
        }

        public double getResultC() {
            return resultC;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getRiskPointArea() {
            return riskPointArea;
        }

        public String getRiskPointDesc() {
            return riskPointDesc;
        }

        public String getRiskPointName() {
            return riskPointName;
        }

        public double getRiskPointOnlineState() {
            return riskPointOnlineState;
        }

        public double getRiskR() {
            return riskR;
        }

        public String getRiskType() {
            return riskType;
        }

        public double getSeriousnessS() {
            return seriousnessS;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAccidentPossibilityL(double accidentPossibilityL) {
            this.accidentPossibilityL = accidentPossibilityL;
        }

        public void setDangerD(double dangerD) {
            this.dangerD = dangerD;
        }

        public void setDangerSourceNo(String dangerSourceNo) {
            this.dangerSourceNo = dangerSourceNo;
        }

        public void setDetailedLocationRiskPoint(String detailedLocationRiskPoint) {
            this.detailedLocationRiskPoint = detailedLocationRiskPoint;
        }

        public void setEnterpriseId(double enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setFrequencyDegreeE(double frequencyDegreeE) {
            this.frequencyDegreeE = frequencyDegreeE;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setInchargeUserId(double inchargeUserId) {
            this.inchargeUserId = inchargeUserId;
        }

        public void setInchargeUserName(String inchargeUserName) {
            this.inchargeUserName = inchargeUserName;
        }

        public void setIsDataRec(double isDataRec) {
            this.isDataRec = isDataRec;
        }

        public void setIsSpecDevi(double isSpecDevi) {
            this.isSpecDevi = isSpecDevi;
        }

        public void setIsValid(double isValid) {
            this.isValid = isValid;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLevelType(double levelType) {
            this.levelType = levelType;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setNfcCode(String nfcCode) {
            this.nfcCode = nfcCode;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setPossibilityL(double possibilityL) {
            this.possibilityL = possibilityL;
        }

        public void setPossibleConsequence(String possibleConsequence) {
            this.possibleConsequence = possibleConsequence;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setResultC(double resultC) {
            this.resultC = resultC;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setRiskPointArea(String riskPointArea) {
            this.riskPointArea = riskPointArea;
        }

        public void setRiskPointDesc(String riskPointDesc) {
            this.riskPointDesc = riskPointDesc;
        }

        public void setRiskPointName(String riskPointName) {
            this.riskPointName = riskPointName;
        }

        public void setRiskPointOnlineState(double riskPointOnlineState) {
            this.riskPointOnlineState = riskPointOnlineState;
        }

        public void setRiskR(double riskR) {
            this.riskR = riskR;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public void setSeriousnessS(double seriousnessS) {
            this.seriousnessS = seriousnessS;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
