/*
 * Holds a response with a code, a message and one ObjectBean describing a risk point through
 * eleven text fields. The outer fields are public and read directly. The nested fields are private
 * and reached through paired getters and setters that store and return values unchanged.
 */
package com.brarevex.ee.modle.bean;

public class MapRiskRecord {

    public int code;
    public String message;
    /**
     * Null until assigned, so callers can reach the risk fields only after checking it.
     */
    public ObjectBean object;

    /**
     * Every field is a String, riskLevel and cycle included, so no level or period is parsed or
     * validated here.
     */
    public static class ObjectBean {

        private String riskPointArea;
        private String riskPointDesc;
        private String typesInducedAccident;
        private String inchargeUserName;
        private String possibleConsequence;
        private String managementMeasure;
        private String cycle;
        /**
         * Plain text, so any ordering by it follows String order; for example "10" sorts before
         * "9" because '1' precedes '9'.
         */
        private String riskLevel;
        private String inspectUserName;
        private String riskType;
        private String riskPointName;

        public String getRiskPointArea() {
            return riskPointArea;
        }

        public void setRiskPointArea(String riskPointArea) {
            this.riskPointArea = riskPointArea;
        }

        public String getRiskPointDesc() {
            return riskPointDesc;
        }

        public void setRiskPointDesc(String riskPointDesc) {
            this.riskPointDesc = riskPointDesc;
        }

        public String getTypesInducedAccident() {
            return typesInducedAccident;
        }

        public void setTypesInducedAccident(String typesInducedAccident) {
            this.typesInducedAccident = typesInducedAccident;
        }

        public String getInchargeUserName() {
            return inchargeUserName;
        }

        public void setInchargeUserName(String inchargeUserName) {
            this.inchargeUserName = inchargeUserName;
        }

        public String getPossibleConsequence() {
            return possibleConsequence;
        }

        public void setPossibleConsequence(String possibleConsequence) {
            this.possibleConsequence = possibleConsequence;
        }

        public String getManagementMeasure() {
            return managementMeasure;
        }

        public void setManagementMeasure(String managementMeasure) {
            this.managementMeasure = managementMeasure;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        /**
         * Stores the given text with no check, so null or empty values are kept.
         */
        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getInspectUserName() {
            return inspectUserName;
        }

        public void setInspectUserName(String inspectUserName) {
            this.inspectUserName = inspectUserName;
        }

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public String getRiskPointName() {
            return riskPointName;
        }

        public void setRiskPointName(String riskPointName) {
            this.riskPointName = riskPointName;
        }
    }
}
