/*
 * Holds a response with a code, a message and one ObjectBean made of two int ids and nine text
 * fields. The outer fields are public and also have accessors, so both routes reach the same
 * storage, while the nested fields are private. Nothing is parsed or checked, and every getter
 * returns what was last set.
 */
package com.brarevex.ee.modle.bean;

public class MeetingFzrBean {

    public int code;
    public String message;
    /**
     * Null until set, so reading the nested fields through getObject() needs a null check first.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Reads 0 when never set, which cannot be told apart from an id set to 0.
         */
        private int id;
        private String kname;
        private int enterId;
        private String director;
        private String officer;
        /**
         * Text, not a parsed date, so any format or null is kept as supplied.
         */
        private String createTime;
        private String directorDuty;
        private String officerDuty;
        private String mainPersion;
        /**
         * meetter and meetterNames are separate Strings with no link kept between them, so
         * updating one leaves the other unchanged.
         */
        private String meetter;
        private String meetterNames;

        public String getCreateTime() {
            return createTime;
        }

        public String getDirector() {
            return director;
        }

        public String getDirectorDuty() {
            return directorDuty;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getKname() {
            return kname;
        }

        public String getMainPersion() {
            return mainPersion;
        }

        public String getMeetter() {
            return meetter;
        }

        public String getMeetterNames() {
            return meetterNames;
        }

        public String getOfficer() {
            return officer;
        }

        public String getOfficerDuty() {
            return officerDuty;
        }

        /**
         * Like every setter here, assigns directly without any check.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public void setDirectorDuty(String directorDuty) {
            this.directorDuty = directorDuty;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKname(String kname) {
            this.kname = kname;
        }

        public void setMainPersion(String mainPersion) {
            this.mainPersion = mainPersion;
        }

        public void setMeetter(String meetter) {
            this.meetter = meetter;
        }

        public void setMeetterNames(String meetterNames) {
            this.meetterNames = meetterNames;
        }

        public void setOfficer(String officer) {
            this.officer = officer;
        }

        public void setOfficerDuty(String officerDuty) {
            this.officerDuty = officerDuty;
        }
    }
}
