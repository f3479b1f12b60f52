/*
 * Holds a result of code, message and one ObjectBean that groups a qrCode String with two lists,
 * one of ExamWXMateListBean and one of ExamWXUserListBean. The outer class offers its values both
 * as public fields and through accessors, and both routes reach the same field; the nested classes
 * keep their fields private. Every setter stores its argument as is and every getter returns the
 * stored value, so lists are shared by reference, not copied. Nothing checks ranges or formats;
 * unset ints read 0 and unset references read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeTrainingBean {

    /**
     * Public even though accessors follow, so a direct write bypasses the setters and has the same
     * effect.
     */
    public int code;
    public String message;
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

    /**
     * Static nested, so it is built without an outer instance. Its two lists are independent: the
     * code does not link entries in examWXMateList to entries in examWXUserList, even though both
     * item types carry jid and enterId.
     */
    public static class ObjectBean {
        private String qrCode;
        private List<ExamWXMateListBean> examWXMateList;
        private List<ExamWXUserListBean> examWXUserList;

        /**
         * Returns the stored list itself; it is null until set, and changes made through it alter
         * this object.
         */
        public List<ExamWXMateListBean> getExamWXMateList() {
            return examWXMateList;
        }

        public List<ExamWXUserListBean> getExamWXUserList() {
            return examWXUserList;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show up here.
         */
        public void setExamWXMateList(List<ExamWXMateListBean> examWXMateList) {
            this.examWXMateList = examWXMateList;
        }

        public void setExamWXUserList(List<ExamWXUserListBean> examWXUserList) {
            this.examWXUserList = examWXUserList;
        }

        /**
         * These qrCode accessors work like the list accessors: they store and return the String as
         * given.
         */
        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * Each entry keeps mid as a String and id and jid as ints; sort is an int, and nothing
         * here orders a list by it.
         */
        public static class ExamWXMateListBean {

            private int enterId;
            private String fname;
            private int id;
            private int jid;
            private String mid;
            private String mname;
            private String mtype;
            private int sort;
            /**
             * stuTime is a String, so its format is not checked.
             */
            private String stuTime;

            public int getEnterId() {
                return enterId;
            }

            public String getFname() {
                return fname;
            }

            public int getId() {
                return id;
            }

            public int getJid() {
                return jid;
            }

            public String getMid() {
                return mid;
            }

            public String getMname() {
                return mname;
            }

            public String getMtype() {
                return mtype;
            }

            public int getSort() {
                return sort;
            }

            public String getStuTime() {
                return stuTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJid(int jid) {
                this.jid = jid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setMname(String mname) {
                this.mname = mname;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStuTime(String stuTime) {
                this.stuTime = stuTime;
            }
        }

        /**
         * Holds one entry per user with identity, sign and state values. score, signIn and signOut
         * are Strings, so any text fits, and callers must parse them themselves.
         */
        public static class ExamWXUserListBean {

            private int answerId;
            private int enterId;
            private String enterName;
            private int id;
            /**
             * isPass, stuState and testState are ints with no defined values in this code; any int
             * is stored.
             */
            private int isPass;
            private int jid;
            /**
             * mateList is a single String, unlike the examWXMateList list on ObjectBean; no code
             * here converts between the two.
             */
            private String mateList;
            private String openId;
            private String orgName;
            private String pname;
            /**
             * redPackAmount is an int, so it holds whole numbers only, and no unit is fixed here.
             */
            private int redPackAmount;
            private String score;
            private String sign;
            private String signIn;
            private String signOut;
            private int stuState;
            private int testState;
            private int userId;
            private String userName;
            private String userPhone;
            /**
             * userSignHis is a String kept apart from sign, signIn and signOut; setting one does
             * not change the others.
             */
            private String userSignHis;
            /**
             * workDays is an int with no range check, so negative values are stored as given.
             */
            private int workDays;

            public int getAnswerId() {
                return answerId;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getEnterName() {
                return enterName;
            }

            public int getId() {
                return id;
            }

            public int getIsPass() {
                return isPass;
            }

            public int getJid() {
                return jid;
            }

            public String getMateList() {
                return mateList;
            }

            public String getOpenId() {
                return openId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPname() {
                return pname;
            }

            public int getRedPackAmount() {
                return redPackAmount;
            }

            public String getScore() {
                return score;
            }

            public String getSign() {
                return sign;
            }

            public String getSignIn() {
                return signIn;
            }

            public String getSignOut() {
                return signOut;
            }

            public int getStuState() {
                return stuState;
            }

            public int getTestState() {
                return testState;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserSignHis() {
                return userSignHis;
            }

            public int getWorkDays() {
                return workDays;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            public void setJid(int jid) {
                this.jid = jid;
            }

            public void setMateList(String mateList) {
                this.mateList = mateList;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setRedPackAmount(int redPackAmount) {
                this.redPackAmount = redPackAmount;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSignIn(String signIn) {
                this.signIn = signIn;
            }

            public void setSignOut(String signOut) {
                this.signOut = signOut;
            }

            public void setStuState(int stuState) {
                this.stuState = stuState;
            }

            public void setTestState(int testState) {
                this.testState = testState;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserSignHis(String userSignHis) {
                this.userSignHis = userSignHis;
            }

            public void setWorkDays(int workDays) {
                this.workDays = workDays;
            }
        }
    }
}
