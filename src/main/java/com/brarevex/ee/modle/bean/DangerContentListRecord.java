/*
 * Pairs an int code and a message string with a list of ObjectBean entries, each describing one
 * risk point check with its counts, inspector and risk level. Both classes only store and return
 * values. Unset ints read as 0, and unset strings and the list read as null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DangerContentListRecord {

    private int code;
    private String message;
    /**
     * Null until setObject is called, so a caller iterating getObject must handle null as well as
     * an empty list.
     */
    private List<ObjectBean> object;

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
     * Static nested class, so instances stand alone without an outer record.
     */
    public static class ObjectBean {

        /**
         * checkNumber and hiddenNumber are plain int counts. Nothing bounds them or relates one to
         * the other.
         */
        private int checkNumber;
        private String classify;
        private int enterpriseId;
        private int hiddenNumber;
        private int id;
        /**
         * inspectUserId is a String while enterpriseId, id and riskPointId are ints, so matching
         * this user id against int ids needs a conversion.
         */
        private String inspectUserId;
        private String inspectUserName;
        /**
         * isPhoto is an int flag with no enforced range, and it reads 0 when unset.
         */
        private int isPhoto;
        private String riskContent;
        /**
         * riskLevel is free text, and no set of allowed levels is checked here.
         */
        private String riskLevel;
        private int riskPointId;
        private String riskPointName;

        public int getCheckNumber() {
            return checkNumber;
        }

        public String getClassify() {
            return classify;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getHiddenNumber() {
            return hiddenNumber;
        }

        public int getId() {
            return id;
        }

        public String getInspectUserId() {
            return inspectUserId;
        }

        public String getInspectUserName() {
            return inspectUserName;
        }

        public int getIsPhoto() {
            return isPhoto;
        }

        public String getRiskContent() {
            return riskContent;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public int getRiskPointId() {
            return riskPointId;
        }

        public String getRiskPointName() {
            return riskPointName;
        }

        public void setCheckNumber(int checkNumber) {
            this.checkNumber = checkNumber;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setHiddenNumber(int hiddenNumber) {
            this.hiddenNumber = hiddenNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInspectUserId(String inspectUserId) {
            this.inspectUserId = inspectUserId;
        }

        public void setInspectUserName(String inspectUserName) {
            this.inspectUserName = inspectUserName;
        }

        public void setIsPhoto(int isPhoto) {
            this.isPhoto = isPhoto;
        }

        public void setRiskContent(String riskContent) {
            this.riskContent = riskContent;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setRiskPointId(int riskPointId) {
            this.riskPointId = riskPointId;
        }

        public void setRiskPointName(String riskPointName) {
            this.riskPointName = riskPointName;
        }
    }
}
