/*
 * Holds a code and a message around a list of ObjectBean items, each holding two ints and five
 * strings. code and message are public fields, while the list is private and reached only through
 * getObject and setObject, which pass the same list reference in and out.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class DangerResponse {

    public int code;
    public String message;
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

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The fields are private and start at 0 or null, and every accessor reads or writes its
         * field directly with no checks.
         */
        private int bigCate;
        private String bigCateName;
        private String cateName;
        private String cateNameStr;
        private int id;
        /**
         * reType and reTypeShort are stored independently; the short form is not derived from
         * reType, so each must be set on its own.
         */
        private String reType;
        private String reTypeShort;

        public int getBigCate() {
            return bigCate;
        }

        public String getBigCateName() {
            return bigCateName;
        }

        public String getCateName() {return cateName;}

        public String getCateNameStr() {
            return cateNameStr;
        }

        public int getId() {
            return id;
        }

        public String getReType() {
            return reType;
        }

        public String getReTypeShort() {
            return reTypeShort;
        }

        public void setBigCate(int bigCate) {
            this.bigCate = bigCate;
        }

        public void setBigCateName(String bigCateName) {
            this.bigCateName = bigCateName;
        }

        public void setCateName(String cateName) {this.cateName = cateName;}

        public void setCateNameStr(String cateNameStr) {
            this.cateNameStr = cateNameStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReType(String reType) {
            this.reType = reType;
        }

        public void setReTypeShort(String reTypeShort) {
            this.reTypeShort = reTypeShort;
        }
    }
}
