package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindAllOperationRecord {

    private int code;
    private String message;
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

    /**
     * Keeps the passed reference, so the caller and this record share one list.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Every numeric field here is an int, including caseRate and infectRate, so a fractional rate
     * such as 0.75 cannot be held and needs rounding or scaling by whoever sets it.
     */
    public static class ObjectBean {

        private int caseRate;
        /**
         * date is kept as a String, with no parsing or format check.
         */
        private String date;
        private int enterpriseId;
        private int id;
        private int inNumber;
        private int infectRate;
        private int newCase;
        private int newInfect;
        /**
         * orgId and orgName are stored independently; nothing keeps them consistent.
         */
        private int orgId;
        private String orgName;

        public int getCaseRate() {
            return caseRate;
        }

        public String getDate() {
            return date;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getId() {
            return id;
        }

        public int getInNumber() {
            return inNumber;
        }

        public int getInfectRate() {
            return infectRate;
        }

        public int getNewCase() {
            return newCase;
        }

        public int getNewInfect() {
            return newInfect;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        /**
         * Setters overwrite without checks, so negative counts or a newCase larger than inNumber
         * are kept as given.
         */
        public void setCaseRate(int caseRate) {
            this.caseRate = caseRate;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInNumber(int inNumber) {
            this.inNumber = inNumber;
        }

        public void setInfectRate(int infectRate) {
            this.infectRate = infectRate;
        }

        public void setNewCase(int newCase) {
            this.newCase = newCase;
        }

        public void setNewInfect(int newInfect) {
            this.newInfect = newInfect;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
