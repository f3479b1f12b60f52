/*
 * Carries one report's details in private fields with plain getters and setters, and does no work
 * beyond storing and returning values. It holds two parallel sets of sign-off data, one for the
 * director and one for the officer, each with opinion, name, signature, signing time and user
 * name. It also holds period fields, text sections for last week, this week and next week, and a
 * list of per-department inspection figures kept in the nested DeptInspectStatisticListBean. Every
 * field except isDirector and isOfficer starts at Java's default: null for references and 0 for
 * ints.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ReportDetailBean{

    /**
     * Opinion, name, signature and signing time for the director, mirrored by the officer group
     * below. All eight are Strings, so sign times are not parsed or validated here.
     */
    private String directorOpinion;
    private String director;
    private String directorSign;
    private String directorSignTime;
    private String officerOpinion;
    private String officer;
    private String officerSign;
    private String officerSignTime;
    /**
     * id and enterId are ints, so an absent value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int id;
    private String kname;
    private int enterId;
    private String reportTime;
    private String title;
    /**
     * stateStr is text and state is a separate int code. Each is stored on its own, and nothing
     * here keeps the two in step.
     */
    private String stateStr;
    private int state;
    /**
     * years, months and weeks are three separate ints, and nothing here range-checks them or
     * checks that they agree with each other.
     */
    private int months;
    private int years;
    private int weeks;
    private int appraise;
    private String officerUserName;
    private String directorUserName;
    /**
     * The three free-text sections are stored exactly as given, with no trimming or length check.
     */
    private String nextWeekWork;
    private String thisWeekSituation;
    private String lastWeekSituation;
    private String knameStr;
    private String timeInfo;
    /**
     * Starts null, not empty. getDeptInspectStatisticList hands back this same reference, so a
     * caller that iterates it must handle null, and edits made through the returned list show up
     * in this bean.
     */
    private List<DeptInspectStatisticListBean> deptInspectStatisticList;

    /**
     * Set explicitly to 0, which is also the int default, and it stays 0 until setIsDirector is
     * called.
     */
    private int isDirector = 0;
    private int isOfficer = 0;


    public String getDirectorOpinion() {
        return directorOpinion;
    }

    /**
     * Setters assign without checks, so null or empty strings are stored as given.
     */
    public void setDirectorOpinion(String directorOpinion) {
        this.directorOpinion = directorOpinion;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDirectorSign() {
        return directorSign;
    }

    public void setDirectorSign(String directorSign) {
        this.directorSign = directorSign;
    }

    public String getDirectorSignTime() {
        return directorSignTime;
    }

    public void setDirectorSignTime(String directorSignTime) {
        this.directorSignTime = directorSignTime;
    }

    public String getOfficerOpinion() {
        return officerOpinion;
    }

    public void setOfficerOpinion(String officerOpinion) {
        this.officerOpinion = officerOpinion;
    }

    public String getOfficer() {
        return officer;
    }

    public void setOfficer(String officer) {
        this.officer = officer;
    }

    public String getOfficerSign() {
        return officerSign;
    }

    public void setOfficerSign(String officerSign) {
        this.officerSign = officerSign;
    }

    public String getOfficerSignTime() {
        return officerSignTime;
    }

    public void setOfficerSignTime(String officerSignTime) {
        this.officerSignTime = officerSignTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public int getAppraise() {
        return appraise;
    }

    public void setAppraise(int appraise) {
        this.appraise = appraise;
    }

    public String getOfficerUserName() {
        return officerUserName;
    }

    public void setOfficerUserName(String officerUserName) {
        this.officerUserName = officerUserName;
    }

    public String getDirectorUserName() {
        return directorUserName;
    }

    public void setDirectorUserName(String directorUserName) {
        this.directorUserName = directorUserName;
    }

    public String getNextWeekWork() {
        return nextWeekWork;
    }

    public void setNextWeekWork(String nextWeekWork) {
        this.nextWeekWork = nextWeekWork;
    }

    public String getThisWeekSituation() {
        return thisWeekSituation;
    }

    public void setThisWeekSituation(String thisWeekSituation) {
        this.thisWeekSituation = thisWeekSituation;
    }

    public String getLastWeekSituation() {
        return lastWeekSituation;
    }

    public void setLastWeekSituation(String lastWeekSituation) {
        this.lastWeekSituation = lastWeekSituation;
    }

    public String getKnameStr() {
        return knameStr;
    }

    public void setKnameStr(String knameStr) {
        this.knameStr = knameStr;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public List<DeptInspectStatisticListBean> getDeptInspectStatisticList() {
        return deptInspectStatisticList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list are visible
     * here.
     */
    public void setDeptInspectStatisticList(List<DeptInspectStatisticListBean> deptInspectStatisticList) {
        this.deptInspectStatisticList = deptInspectStatisticList;
    }

    /**
     * One department's row of inspection figures. Every count and every Pre figure is held as a
     * String, so a caller doing arithmetic must parse it and handle null or non-numeric text
     * itself.
     */
    public static class DeptInspectStatisticListBean {

        private String deptName;
        private String alreadyInspectCount;
        private String inspectPre;
        private String hiddenTotalCount;
        private String needInspectCount;
        private String notInspectCount;
        private String rectifyHiddenPre;
        private String rectifyHiddenCount;
        /**
         * enterId is the only int in the row and reads as 0 when unset.
         */
        private int enterId;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getAlreadyInspectCount() {
            return alreadyInspectCount;
        }

        public void setAlreadyInspectCount(String alreadyInspectCount) {
            this.alreadyInspectCount = alreadyInspectCount;
        }

        public String getInspectPre() {
            return inspectPre;
        }

        public void setInspectPre(String inspectPre) {
            this.inspectPre = inspectPre;
        }

        public String getHiddenTotalCount() {
            return hiddenTotalCount;
        }

        public void setHiddenTotalCount(String hiddenTotalCount) {
            this.hiddenTotalCount = hiddenTotalCount;
        }

        public String getNeedInspectCount() {
            return needInspectCount;
        }

        public void setNeedInspectCount(String needInspectCount) {
            this.needInspectCount = needInspectCount;
        }

        public String getNotInspectCount() {
            return notInspectCount;
        }

        public void setNotInspectCount(String notInspectCount) {
            this.notInspectCount = notInspectCount;
        }

        public String getRectifyHiddenPre() {
            return rectifyHiddenPre;
        }

        public void setRectifyHiddenPre(String rectifyHiddenPre) {
            this.rectifyHiddenPre = rectifyHiddenPre;
        }

        public String getRectifyHiddenCount() {
            return rectifyHiddenCount;
        }

        public void setRectifyHiddenCount(String rectifyHiddenCount) {
            this.rectifyHiddenCount = rectifyHiddenCount;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }
    }

    /**
     * isDirector and isOfficer are plain ints rather than booleans, and nothing here limits them
     * to 0 or 1.
     */
    public int getIsDirector() {
        return isDirector;
    }

    public void setIsDirector(int isDirector) {
        this.isDirector = isDirector;
    }

    public int getIsOfficer() {
        return isOfficer;
    }

    public void setIsOfficer(int isOfficer) {
        this.isOfficer = isOfficer;
    }
}
