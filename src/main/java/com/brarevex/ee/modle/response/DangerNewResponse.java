/*
 * Holds a code and a message around an object that splits items of one Bean type into two lists,
 * common and threeViolations. code and object are public fields, but message is private and
 * reachable only through getMessage and setMessage. Bean has the same seven fields as
 * DangerResponse.ObjectBean yet is a distinct type, so items pass between the two only by copying
 * field by field.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class DangerNewResponse {

    public int code;
    /**
     * This field is private, unlike its neighbours, so outside code cannot read it directly and
     * must use the accessors.
     */
    private String message;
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
        private List<Bean> common;
        /**
         * Both lists hold Bean items and start null; nothing stops the same Bean object from being
         * added to both.
         */
        private List<Bean> threeViolations;

        public List<Bean> getCommon() {
            return common;
        }

        public List<Bean> getThreeViolations() {
            return threeViolations;
        }

        public void setCommon(List<Bean> common) {
            this.common = common;
        }

        public void setThreeViolations(List<Bean> threeViolations) {
            this.threeViolations = threeViolations;
        }

        public static class Bean {

            /**
             * bigCate is an int stored alongside a separate bigCateName string, and nothing keeps
             * the two consistent.
             */
            private int bigCate;
            private String bigCateName;
            private String cateName;
            /**
             * cateName and cateNameStr are independent strings; neither is derived from the other.
             */
            private String cateNameStr;
            private int id;
            private String reType;
            private String reTypeShort;

            public String getCateName() {
                return cateName;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public int getBigCate() {
                return bigCate;
            }

            public String getBigCateName() {
                return bigCateName;
            }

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
}
