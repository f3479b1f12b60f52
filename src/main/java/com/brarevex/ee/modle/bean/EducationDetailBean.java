/*
 * Holds a response made of an int code, a String message and a nested ObjectBean, which in turn
 * carries one YxSafetyUserDtoBean and a list of TrainDtoListBean records. Every level is a plain
 * mutable holder: each private field is written only through its setter and read back only through
 * its getter, with no validation, defaults or derived values. Because every class has an implicit
 * no-argument constructor and matching get/set pairs, a tool that fills objects by property name
 * can populate the whole tree in one pass. Until then, int fields read 0 and references read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 安全教育详情bean
 */

public class EducationDetailBean {

    /**
     * Reads 0 until setCode runs, so a bean that was never filled cannot be told apart from one
     * whose code really is 0.
     */
    private int code;
    private String message;
    /**
     * Null until setObject is called, so callers reaching into getObject().getTrainDtoList() must
     * check each level for null first.
     */
    private ObjectBean object;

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
     * Static nested class, so it can be created and filled without an outer EducationDetailBean
     * instance and then attached with setObject.
     */
    public static class ObjectBean {

        /**
         * Declared as Object rather than int, unlike the enterId fields in both inner classes.
         * Whatever is stored here keeps its runtime type and must be checked or cast before it is
         * used as a number.
         */
        private Object enterId;
        private YxSafetyUserDtoBean yxSafetyUserDto;
        /**
         * getTrainDtoList returns this same List reference, so adding to or clearing the returned
         * list changes the bean's contents directly.
         */
        private List<TrainDtoListBean> trainDtoList;

        public Object getEnterId() {
            return enterId;
        }

        public YxSafetyUserDtoBean getYxSafetyUserDto() {
            return yxSafetyUserDto;
        }

        public List<TrainDtoListBean> getTrainDtoList() {
            return trainDtoList;
        }

        public void setEnterId(Object enterId) {
            this.enterId = enterId;
        }

        public void setYxSafetyUserDto(YxSafetyUserDtoBean yxSafetyUserDto) {
            this.yxSafetyUserDto = yxSafetyUserDto;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up through getTrainDtoList.
         */
        public void setTrainDtoList(List<TrainDtoListBean> trainDtoList) {
            this.trainDtoList = trainDtoList;
        }

        /**
         * Flat record of String and int fields with one getter and one setter each. No field
         * depends on another, so setting practiceDeptId, for example, does not update
         * practiceDeptName.
         */
        public static class YxSafetyUserDtoBean {

            /**
             * birthday and inductionTime are kept as Strings, so no date format is enforced and
             * comparing them as dates requires parsing by the reader.
             */
            private String birthday;
            private int eduId;
            private String education;
            private int enterId;
            /**
             * Held as a single String, not a list, so any splitting into separate items is left to
             * the code that reads it.
             */
            private String examList;
            private String health;
            private int id;
            private String inductionTime;
            private String phone;
            private int practiceDeptId;
            private String practiceDeptName;
            private String practicePostName;
            private String sex;
            private String sign;
            /**
             * An int with no range check, so setSignState accepts any value, and 0 is also what it
             * holds when never set.
             */
            private int signState;
            private int userId;
            private String userName;

            public String getBirthday() {
                return birthday;
            }

            public int getEduId() {
                return eduId;
            }

            public String getEducation() {
                return education;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getExamList() {
                return examList;
            }

            public String getHealth() {
                return health;
            }

            public int getId() {
                return id;
            }

            public String getInductionTime() {
                return inductionTime;
            }

            public String getPhone() {
                return phone;
            }

            public int getPracticeDeptId() {
                return practiceDeptId;
            }

            public String getPracticeDeptName() {
                return practiceDeptName;
            }

            public String getPracticePostName() {
                return practicePostName;
            }

            public String getSex() {
                return sex;
            }

            public String getSign() {
                return sign;
            }

            public int getSignState() {
                return signState;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setEduId(int eduId) {
                this.eduId = eduId;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setExamList(String examList) {
                this.examList = examList;
            }

            public void setHealth(String health) {
                this.health = health;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInductionTime(String inductionTime) {
                this.inductionTime = inductionTime;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPracticeDeptId(int practiceDeptId) {
                this.practiceDeptId = practiceDeptId;
            }

            public void setPracticeDeptName(String practiceDeptName) {
                this.practiceDeptName = practiceDeptName;
            }

            public void setPracticePostName(String practicePostName) {
                this.practicePostName = practicePostName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSignState(int signState) {
                this.signState = signState;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * One element of trainDtoList. Like the user record, it is a flat holder where every
         * setter overwrites its field unconditionally and no getter computes anything.
         */
        public static class TrainDtoListBean {

            private int deptId;
            private String deptName;
            private String eduContent;
            private int eduId;
            /**
             * endTime and startTime are plain Strings, so nothing checks that either is a valid
             * time or that the start comes before the end.
             */
            private String endTime;
            private int enterId;
            /**
             * Whole numbers only, since the field is an int, so a fractional value cannot be
             * stored here.
             */
            private int hours;
            private int id;
            /**
             * An int rather than a boolean, so any number can be stored and readers decide which
             * values count. An unset record reads 0.
             */
            private int isPass;
            private String lecturerAppoName;
            private String lecturerDeptName;
            /**
             * lecturerId and lecturerName are set by separate setters, so nothing keeps the id and
             * the name fields in step with each other.
             */
            private int lecturerId;
            private String lecturerName;
            private String picAddress;
            /**
             * An int with no bounds check, so negative or very large scores are stored unchanged.
             */
            private int score;
            private String startTime;
            private int trainLevel;

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEduContent() {
                return eduContent;
            }

            public int getEduId() {
                return eduId;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public int getIsPass() {
                return isPass;
            }

            public String getLecturerAppoName() {
                return lecturerAppoName;
            }

            public String getLecturerDeptName() {
                return lecturerDeptName;
            }

            public int getLecturerId() {
                return lecturerId;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getPicAddress() {
                return picAddress;
            }

            public int getScore() {
                return score;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getTrainLevel() {
                return trainLevel;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEduContent(String eduContent) {
                this.eduContent = eduContent;
            }

            public void setEduId(int eduId) {
                this.eduId = eduId;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            public void setLecturerAppoName(String lecturerAppoName) {
                this.lecturerAppoName = lecturerAppoName;
            }

            public void setLecturerDeptName(String lecturerDeptName) {
                this.lecturerDeptName = lecturerDeptName;
            }

            public void setLecturerId(int lecturerId) {
                this.lecturerId = lecturerId;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setPicAddress(String picAddress) {
                this.picAddress = picAddress;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTrainLevel(int trainLevel) {
                this.trainLevel = trainLevel;
            }
        }
    }
}
