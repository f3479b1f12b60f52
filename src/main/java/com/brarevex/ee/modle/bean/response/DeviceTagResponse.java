/*
 * Holds an int code, a message and a list of ObjectBean entries, each with int fields id, enterId
 * and isDeleted, a tag string and a selected flag, all read and written through plain accessors.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DeviceTagResponse {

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

    public static class ObjectBean {

        private int enterId;
        private int id;
        /**
         * An int, not a boolean, so every int value is accepted as is.
         */
        private int isDeleted;
        /**
         * Starts false for each new entry; setSelected changes the entry in place, so the change
         * is seen by anyone holding the same list.
         */
        private boolean selected;
        private String tag;

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
