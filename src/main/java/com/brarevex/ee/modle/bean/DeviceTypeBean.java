/*
 * Wraps a response carrying an int code, a message and a list of device type rows. Each row keeps
 * its own string code and a parentCode string plus an id, a name and a creation time; the bean
 * stores them and links no rows together.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DeviceTypeBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        /**
         * This string code is separate from the outer int code of DeviceTypeBean, though both have
         * getCode; which one a call reaches depends on the object it is called on.
         */
        private String code;
        private String createTime;
        private int id;
        private String kname;// 设备种类
        private String parentCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }
}
