package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindAllAntimicrobialRecord {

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
     * Stores the given reference, so later changes to the caller's list appear here.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * date is an unparsed String; no format or ordering is enforced here.
         */
        private String date;
        private int enterpriseId;
        private int id;
        /**
         * intensity, intensityHigh, overIntensity and overRate are doubles, but rate and rateHigh
         * are ints and hold whole numbers only; a value such as 12.5 cannot be stored in rate
         * without the caller converting it first.
         */
        private double intensity;
        private double intensityHigh;
        private int orgId;
        private String orgName;
        private double overIntensity;
        private double overRate;
        /**
         * Setters accept any int or double, including negatives and NaN for the double fields.
         */
        private int rate;
        private int rateHigh;

        public String getDate() {
            return date;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getId() {
            return id;
        }

        public double getIntensity() {
            return intensity;
        }

        public double getIntensityHigh() {
            return intensityHigh;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public double getOverIntensity() {
            return overIntensity;
        }

        public double getOverRate() {
            return overRate;
        }

        public int getRate() {
            return rate;
        }

        public int getRateHigh() {
            return rateHigh;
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

        public void setIntensity(double intensity) {
            this.intensity = intensity;
        }

        public void setIntensityHigh(double intensityHigh) {
            this.intensityHigh = intensityHigh;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOverIntensity(double overIntensity) {
            this.overIntensity = overIntensity;
        }

        public void setOverRate(double overRate) {
            this.overRate = overRate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRateHigh(int rateHigh) {
            this.rateHigh = rateHigh;
        }
    }
}
