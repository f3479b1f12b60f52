package com.brarevex.ee.modle.bean;

import java.util.List;

public class ExaminationDataRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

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
     * Fields are private and reached only through accessors, which store and return values
     * unchanged.
     */
    public static class ObjectBean {

        private String fName;
        private int number;
        private int id;
        private int stuTime;
        private String mType;
        private String mName;

        public int getId() {
            return id;
        }

        /**
         * mName has two getter spellings, getMName and getmName, and two setter spellings; all
         * four read or write the one field, so a value set through either form is seen through the
         * other. mType is handled the same way.
         */
        public String getMName() {
            return mName;
        }

        public String getMType() {
            return mType;
        }

        public int getNumber() {
            return number;
        }

        public int getStuTime() {
            return stuTime;
        }

        /**
         * fName has only the lowercase-f accessor pair.
         */
        public String getfName() {
            return fName;
        }

        public String getmName() {
            return mName;
        }

        public String getmType() {
            return mType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }

        public void setMType(String mType) {
            this.mType = mType;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setStuTime(int stuTime) {
            this.stuTime = stuTime;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public void setmType(String mType) {
            this.mType = mType;
        }
    }
}
