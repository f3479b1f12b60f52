/*
 * Holds a server reply listing video equipment. It has the same code, message and object layout as
 * StudyRecordResponse. The envelope fields are public with matching accessors, and each nested
 * entry stores its identifiers and labels privately.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class VideoEquipmentInfoResponse {

    public int code;
    public String message;
    /**
     * Null until it is set. setObject assigns the given list without copying it, so the caller and
     * this object share one list.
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

        /**
         * createTime stays a raw string, and no date parsing happens in this class.
         */
        private String createTime;
        private String deviceNo;
        private int enterId;
        /**
         * id is a String while enterId is an int, so the two can't be compared or swapped without
         * a conversion.
         */
        private String id;
        private String qitiNo;
        private String type;
        private String vname;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getId() {
            return id;
        }

        public String getQitiNo() {
            return qitiNo;
        }

        public String getType() {
            return type;
        }

        public String getVname() {
            return vname;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQitiNo(String qitiNo) {
            this.qitiNo = qitiNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }
    }
}
