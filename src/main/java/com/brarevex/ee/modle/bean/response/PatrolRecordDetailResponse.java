/*
 * Models the detail of one inspection record: an envelope of code and message around an ObjectBean
 * that holds nine int totals for devices and items plus a List of TsbInspectRecordContentListBean
 * rows. Every method either stores its argument or returns the stored value, so the totals and the
 * list never update one another. The outer fields are public, the nested ones private. Ints
 * default to 0 and the String and List references to null until set.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class PatrolRecordDetailResponse {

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

    public static class ObjectBean {

        /**
         * Device-level totals: deviceCnt sits beside unInspectDeviceCnt, execDeviceCnt and
         * normalDeviceCnt, and nothing checks that the three parts sum to deviceCnt, so 10 devices
         * could be stored as 4, 1 and 3 without complaint.
         */
        private int deviceCnt;
        private int unInspectItemCnt;
        private int unInspectDeviceCnt;
        private int execDeviceCnt;
        private int normalDeviceCnt;
        /**
         * Item-level totals: unInspectItemCnt and notInspectItemCnt are separate fields, and
         * inspectItemCnt, normalItemCnt and execItemCnt are likewise set one by one, so any
         * relationship among them rests on whoever fills them.
         */
        private int normalItemCnt;
        private int inspectItemCnt;
        private int notInspectItemCnt;
        private int execItemCnt;
        /**
         * Null until setTsbInspectRecordContentList runs, so readers must tell a missing list
         * apart from an empty one.
         */
        private List<TsbInspectRecordContentListBean> tsbInspectRecordContentList;

        public int getDeviceCnt() {
            return deviceCnt;
        }

        public int getUnInspectItemCnt() {
            return unInspectItemCnt;
        }

        public int getUnInspectDeviceCnt() {
            return unInspectDeviceCnt;
        }

        public int getExecDeviceCnt() {
            return execDeviceCnt;
        }

        public int getNormalDeviceCnt() {
            return normalDeviceCnt;
        }

        public int getNormalItemCnt() {
            return normalItemCnt;
        }

        public int getInspectItemCnt() {
            return inspectItemCnt;
        }

        public int getNotInspectItemCnt() {
            return notInspectItemCnt;
        }

        public int getExecItemCnt() {
            return execItemCnt;
        }

        /**
         * Returns the stored List itself with no copy, so a caller that adds or removes entries
         * changes this bean's contents.
         */
        public List<TsbInspectRecordContentListBean> getTsbInspectRecordContentList() {
            return tsbInspectRecordContentList;
        }

        public void setDeviceCnt(int deviceCnt) {
            this.deviceCnt = deviceCnt;
        }

        public void setUnInspectItemCnt(int unInspectItemCnt) {
            this.unInspectItemCnt = unInspectItemCnt;
        }

        public void setUnInspectDeviceCnt(int unInspectDeviceCnt) {
            this.unInspectDeviceCnt = unInspectDeviceCnt;
        }

        public void setExecDeviceCnt(int execDeviceCnt) {
            this.execDeviceCnt = execDeviceCnt;
        }

        public void setNormalDeviceCnt(int normalDeviceCnt) {
            this.normalDeviceCnt = normalDeviceCnt;
        }

        public void setNormalItemCnt(int normalItemCnt) {
            this.normalItemCnt = normalItemCnt;
        }

        public void setInspectItemCnt(int inspectItemCnt) {
            this.inspectItemCnt = inspectItemCnt;
        }

        public void setNotInspectItemCnt(int notInspectItemCnt) {
            this.notInspectItemCnt = notInspectItemCnt;
        }

        public void setExecItemCnt(int execItemCnt) {
            this.execItemCnt = execItemCnt;
        }

        public void setTsbInspectRecordContentList(List<TsbInspectRecordContentListBean> tsbInspectRecordContentList) {
            this.tsbInspectRecordContentList = tsbInspectRecordContentList;
        }

        /**
         * One row in the record's content list, carrying id, deviceId and recordId as ints
         * together with item counts, a state code, user and enter ids, and text for times,
         * specifications, device name, photos and content.
         */
        public static class TsbInspectRecordContentListBean {

            private int id;
            private int deviceId;
            private int recordId;
            /**
             * totalItemCnt and the three item counts after it are stored independently; any sum
             * relation among them is not checked here.
             */
            private int totalItemCnt;
            private int haveInspICnt;
            private int unInspICnt;
            private int excepInspICnt;
            /**
             * state is a raw int with no constants or range check, so its meaning comes only from
             * the values that callers set and compare.
             */
            private int state;
            /**
             * inspectUserId and enterId default to 0 when unset, which reads the same as an id of
             * 0.
             */
            private int inspectUserId;
            private int enterId;
            /**
             * createTime and inspectDate are Strings, so no date parsing or format check happens
             * in this class.
             */
            private String createTime;
            private String specifications;
            private String deviceName;
            /**
             * photos is a single String, not a list, so any split into several photos is left to
             * the code that reads it.
             */
            private String photos;
            private String content;
            private String inspectDate;
            private String inspectUserName;

            public int getId() {
                return id;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public int getRecordId() {
                return recordId;
            }

            public int getTotalItemCnt() {
                return totalItemCnt;
            }

            public int getHaveInspICnt() {
                return haveInspICnt;
            }

            public int getUnInspICnt() {
                return unInspICnt;
            }

            public int getExcepInspICnt() {
                return excepInspICnt;
            }

            public int getState() {
                return state;
            }

            public int getInspectUserId() {
                return inspectUserId;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getPhotos() {
                return photos;
            }

            public String getContent() {
                return content;
            }

            public String getInspectDate() {
                return inspectDate;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setTotalItemCnt(int totalItemCnt) {
                this.totalItemCnt = totalItemCnt;
            }

            public void setHaveInspICnt(int haveInspICnt) {
                this.haveInspICnt = haveInspICnt;
            }

            public void setUnInspICnt(int unInspICnt) {
                this.unInspICnt = unInspICnt;
            }

            public void setExcepInspICnt(int excepInspICnt) {
                this.excepInspICnt = excepInspICnt;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setInspectUserId(int inspectUserId) {
                this.inspectUserId = inspectUserId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setPhotos(String photos) {
                this.photos = photos;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setInspectDate(String inspectDate) {
                this.inspectDate = inspectDate;
            }

            public void setInspectUserName(String inspectUserName) {
                this.inspectUserName = inspectUserName;
            }
        }
    }
}
