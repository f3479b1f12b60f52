/*
 * Wraps a reply with an int code, a message and a list of ObjectBean entries, each holding ids,
 * several text forms of its content, flags and signing data. Accessors store and return fields
 * unchanged, and the list is kept by reference, not copied.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class AqCsResponse {

    /**
     * code and object are public, so they can be read or written directly as well as through their
     * accessors. message is private and is reached only through getMessage and setMessage.
     */
    public int code;
    private String message;
    /**
     * Reads null until it is set, not an empty list.
     */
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

    public static class ObjectBean {

        private int applyId;
        private String cnt;
        private String content;
        private String createTime;
        private String htmlContent;
        private int id;
        /**
         * A boxed Integer, unlike the other int fields, so it can hold null. Code that unboxes
         * getIsConform() into an int throws NullPointerException when it was never set.
         */
        private Integer isConform;
        /**
         * Both booleans default to false. Their accessors follow the boolean bean pattern, so the
         * properties they expose are named selected and custom, while the fields keep the is
         * prefix.
         */
        private boolean isSelected;
        private boolean isCustom;
        /**
         * orginContent is kept next to content and htmlContent. No code here keeps the three in
         * step, so changing content leaves orginContent unchanged.
         */
        private String orginContent;
        private int needInput;
        private String preparePerson;
        private String sign;

        public int getApplyId() {
            return applyId;
        }

        public String getCnt() {
            return cnt;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public int getId() {
            return id;
        }

        public Integer getIsConform() {
            return isConform;
        }

        public int getNeedInput() {
            return needInput;
        }

        public String getOrginContent() {
            return orginContent;
        }

        public String getPreparePerson() {
            return preparePerson;
        }

        public String getSign() {
            return sign;
        }

        public boolean isCustom() {
            return isCustom;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustom(boolean custom) {
            // The parameter is named custom, so the field can be assigned without this.
            isCustom = custom;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsConform(Integer isConform) {
            this.isConform = isConform;
        }

        public void setNeedInput(int needInput) {
            this.needInput = needInput;
        }

        public void setOrginContent(String orginContent) {
            this.orginContent = orginContent;
        }

        public void setPreparePerson(String preparePerson) {
            this.preparePerson = preparePerson;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
