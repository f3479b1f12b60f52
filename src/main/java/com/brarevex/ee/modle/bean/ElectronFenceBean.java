/*
 * Holds a response of an int code, a String message and one ObjectBean with an int zyFlag and a
 * list of FenceListBean entries, each storing three id/name pairs. The top-level fields are public
 * and also have getters and setters that only assign or return them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 电子围栏查询返回的类
 */

public class ElectronFenceBean {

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
         * Any int is accepted, and 0 is also the value when never set.
         */
        private int zyFlag;
        /**
         * The list reference is stored and returned as is, so edits to the caller's list or to the
         * returned list change this bean.
         */
        private List<FenceListBean> fenceList;

        public int getZyFlag() {
            return zyFlag;
        }

        public List<FenceListBean> getFenceList() {
            return fenceList;
        }

        public void setZyFlag(int zyFlag) {
            this.zyFlag = zyFlag;
        }

        public void setFenceList(List<FenceListBean> fenceList) {
            this.fenceList = fenceList;
        }

        /**
         * encId/encName, fenceId/fenceName and mapId/mapName each come from separate setters, so
         * nothing keeps an id matching its name.
         */
        public static class FenceListBean {

            private int encId;
            private String encName;
            private int fenceId;
            private String fenceName;
            private int mapId;
            private String mapName;

            public int getEncId() {
                return encId;
            }

            public String getEncName() {
                return encName;
            }

            public int getFenceId() {
                return fenceId;
            }

            public String getFenceName() {
                return fenceName;
            }

            public int getMapId() {
                return mapId;
            }

            public String getMapName() {
                return mapName;
            }

            public void setEncId(int encId) {
                this.encId = encId;
            }

            public void setEncName(String encName) {
                this.encName = encName;
            }

            public void setFenceId(int fenceId) {
                this.fenceId = fenceId;
            }

            public void setFenceName(String fenceName) {
                this.fenceName = fenceName;
            }

            public void setMapId(int mapId) {
                this.mapId = mapId;
            }

            public void setMapName(String mapName) {
                this.mapName = mapName;
            }
        }
    }
}
