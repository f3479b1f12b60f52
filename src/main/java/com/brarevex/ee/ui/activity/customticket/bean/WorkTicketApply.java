/*
 * Plain data holder for one work-ticket application, with private fields behind getters and
 * setters, a few public fields used directly, and a nested ExtAttr type. No method here validates,
 * converts or derives anything: each getter returns the stored reference and each setter
 * overwrites it, so every rule about these values is enforced by the code that fills and reads the
 * object. The field extAttr is kept as a String and czyOperList as a list of
 * SpecialOperatingVosRecord.ListBean. No code in this class links the two.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;

import java.util.List;

public class WorkTicketApply {

    private String tempId;

    private String num;
    private String zname;
    /**
     * apprUserId and apprUserName are public and have no accessor methods, unlike the other
     * fields, so callers read and write them directly.
     */
    public String apprUserId;
    public String apprUserName;


    private String ztype;

    private String persons;

    private String zyAddress;

    private String startTime;

    private String endTime;

    private String version;

    private String guardian;

    private String programme;

    private String copyFor;

    private String content;

    /**
     * Held as a raw String; nothing in this class parses it into the nested ExtAttr type or builds
     * it from one.
     */
    private String extAttr;

    private String photo;

    /**
     * A single String kept alongside the separate acceptUserId and acceptUserName fields; this
     * class does not split or join them.
     */
    private String acceptUsers;
    /**
     * An int, not a String like the other fields, so an object whose setter was never called
     * reports 0 here rather than null.
     */
    private int isConfirmCheck;
    private String confirmCheckContent;

    private String enterId;

    private String applyUserId;
    private String applyUserName;
    private String applyUserSign;

    private String acceptUserId;
    private String acceptUserName;




    public String getAcceptUserId() {
        return acceptUserId;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public String getAcceptUsers() {
        return acceptUsers;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplyUserSign() {
        return applyUserSign;
    }

    public String getConfirmCheckContent() {
        return confirmCheckContent;
    }

    public String getContent() {
        return content;
    }

    public String getCopyFor() {
        return copyFor;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnterId() {
        return enterId;
    }

    public String getExtAttr() {
        return extAttr;
    }

    public String getGuardian() {
        return guardian;
    }

    public int getIsConfirmCheck() {
        return isConfirmCheck;
    }

    public String getNum() {
        return num;
    }

    public String getPersons() {
        return persons;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProgramme() {
        return programme;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTempId() {
        return tempId;
    }

    public String getVersion() {
        return version;
    }

    public String getZname() {
        return zname;
    }

    public String getZtype() {
        return ztype;
    }

    public String getZyAddress() {
        return zyAddress;
    }

    /**
     * Every setter assigns the argument as given, with no null, empty or format checks, so a null
     * passed in comes back unchanged from the matching getter.
     */
    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public void setAcceptUsers(String acceptUsers) {
        this.acceptUsers = acceptUsers;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setApplyUserSign(String applyUserSign) {
        this.applyUserSign = applyUserSign;
    }

    public void setConfirmCheckContent(String confirmCheckContent) {
        this.confirmCheckContent = confirmCheckContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyFor(String copyFor) {
        this.copyFor = copyFor;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setExtAttr(String extAttr) {
        this.extAttr = extAttr;
    }

    public void setGuardian(String guardian) {
        this.guardian = guardian;
    }

    public void setIsConfirmCheck(int isConfirmCheck) {
        this.isConfirmCheck = isConfirmCheck;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public void setZtype(String ztype) {
        this.ztype = ztype;
    }

    public void setZyAddress(String zyAddress) {
        this.zyAddress = zyAddress;
    }


    /**
     * Package-private nested type holding five values, with op stored as the list reference it was
     * given; no field of the outer class is declared with this type.
     */
    static class ExtAttr {
        private String dtype;
        private String ftype;
        private String name;
        private List<String> op;
        private String rq;

        public String getDtype() {
            return dtype;
        }

        public String getFtype() {
            return ftype;
        }

        public String getName() {
            return name;
        }

        public List<String> getOp() {
            return op;
        }

        public String getRq() {
            return rq;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOp(List<String> op) {
            this.op = op;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }
    }

    /**
     * Public and without accessors, like the approval fields; it stays null until a caller assigns
     * a list.
     */
    public List<SpecialOperatingVosRecord.ListBean> czyOperList;
}
