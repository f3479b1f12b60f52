/*
 * Holds the fields of one monthly product meeting record as a mutable bean, with one getter and
 * one setter for each field and no other logic. ProductMonthMeetingDetailPresenter.postData sends
 * an instance to submitProductMeetingCheckResult, so the names and types of these fields shape
 * what that call receives. No value is checked when it is set: any string, including null, and any
 * int is stored as given.
 */
package com.brarevex.ee.presenter;

    /**
     * No constructor is declared, so instances come from the implicit no-argument constructor and
     * each field keeps its Java default until its setter runs.
     */
    public class ProductMonthMeetingItemBean  {

        /**
         * Timestamps are held as plain strings; no format is parsed or enforced, so the caller
         * decides how they are laid out.
         */
        private String createTime;
        private String discoverProblem;
        /**
         * The int fields start at 0 when never set, and that cannot be told apart from a real
         * value of 0.
         */
        private int enterId;
        private String fuzeren;
        private int id;
        /**
         * An int flag, not a boolean, so any int value is accepted.
         */
        private int isDeleted;
        private String lastMonthContent;
        private String meetingLocation;
        private String meetingName;
        /**
         * Months and years are two independent strings; nothing in this bean combines or validates
         * them.
         */
        private String months;
        private String nextPlan;
        /**
         * Each signature has its own sign-time string, and setting one does not update the other.
         */
        private String partyPersonSign;
        private String partyPersonSignTime;
        private int productId;
        private String reason;
        private String rectifyMeasures;
        /**
         * The name string and the responsiblePersonId int are stored separately, and nothing keeps
         * the two consistent.
         */
        private String responsiblePerson;
        private int responsiblePersonId;
        private String responsiblePersonSign;
        private String responsiblePersonSignTime;
        /**
         * A free int; this bean gives it no meaning and no range.
         */
        private int status;
        private String updateTime;
        private String years;

        /**
         * Getters return the stored value or reference directly; String and int are immutable, so
         * callers cannot change the bean through them.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getDiscoverProblem() {
            return discoverProblem;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getFuzeren() {
            return fuzeren;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getLastMonthContent() {
            return lastMonthContent;
        }

        public String getMeetingLocation() {
            return meetingLocation;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public String getMonths() {
            return months;
        }

        public String getNextPlan() {
            return nextPlan;
        }

        public String getPartyPersonSign() {
            return partyPersonSign;
        }

        public String getPartyPersonSignTime() {
            return partyPersonSignTime;
        }

        public int getProductId() {
            return productId;
        }

        public String getReason() {
            return reason;
        }

        public String getRectifyMeasures() {
            return rectifyMeasures;
        }

        public String getResponsiblePerson() {
            return responsiblePerson;
        }

        public int getResponsiblePersonId() {
            return responsiblePersonId;
        }

        public String getResponsiblePersonSign() {
            return responsiblePersonSign;
        }

        public String getResponsiblePersonSignTime() {
            return responsiblePersonSignTime;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getYears() {
            return years;
        }

        /**
         * Setters overwrite the field unconditionally, so passing null clears a string field.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscoverProblem(String discoverProblem) {
            this.discoverProblem = discoverProblem;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setFuzeren(String fuzeren) {
            this.fuzeren = fuzeren;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLastMonthContent(String lastMonthContent) {
            this.lastMonthContent = lastMonthContent;
        }

        public void setMeetingLocation(String meetingLocation) {
            this.meetingLocation = meetingLocation;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public void setNextPlan(String nextPlan) {
            this.nextPlan = nextPlan;
        }

        public void setPartyPersonSign(String partyPersonSign) {
            this.partyPersonSign = partyPersonSign;
        }

        public void setPartyPersonSignTime(String partyPersonSignTime) {
            this.partyPersonSignTime = partyPersonSignTime;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRectifyMeasures(String rectifyMeasures) {
            this.rectifyMeasures = rectifyMeasures;
        }

        public void setResponsiblePerson(String responsiblePerson) {
            this.responsiblePerson = responsiblePerson;
        }

        public void setResponsiblePersonId(int responsiblePersonId) {
            this.responsiblePersonId = responsiblePersonId;
        }

        public void setResponsiblePersonSign(String responsiblePersonSign) {
            this.responsiblePersonSign = responsiblePersonSign;
        }

        public void setResponsiblePersonSignTime(String responsiblePersonSignTime) {
            this.responsiblePersonSignTime = responsiblePersonSignTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setYears(String years) {
            this.years = years;
        }
}
