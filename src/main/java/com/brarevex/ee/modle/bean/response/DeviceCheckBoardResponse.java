/*
 * Wraps a reply whose object groups three lists of count-and-label entries, one by org, one by
 * type and one by use state, the last also carrying a useBehavior int. The outer code, message and
 * object are public and are mirrored by accessors. Each list starts null and is stored by
 * reference when set, so a caller's list is shared, not copied. No totals are computed, so any sum
 * across a list has to add the counts itself.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DeviceCheckBoardResponse {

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
         * The three lists are independent, so their lengths and count sums need not match one
         * another.
         */
        private List<DeviceOrgDistributeInfoListBean> deviceOrgDistributeInfoList;
        private List<DeviceTypeDistributeInfoListBean> deviceTypeDistributeInfoList;
        private List<DeviceUseStateDistributeInfoListBean> deviceUseStateDistributeInfoList;

        public List<DeviceOrgDistributeInfoListBean> getDeviceOrgDistributeInfoList() {
            return deviceOrgDistributeInfoList;
        }

        public List<DeviceTypeDistributeInfoListBean> getDeviceTypeDistributeInfoList() {
            return deviceTypeDistributeInfoList;
        }

        public List<DeviceUseStateDistributeInfoListBean> getDeviceUseStateDistributeInfoList() {
            return deviceUseStateDistributeInfoList;
        }

        public void setDeviceOrgDistributeInfoList(List<DeviceOrgDistributeInfoListBean> deviceOrgDistributeInfoList) {
            this.deviceOrgDistributeInfoList = deviceOrgDistributeInfoList;
        }

        public void setDeviceTypeDistributeInfoList(List<DeviceTypeDistributeInfoListBean> deviceTypeDistributeInfoList) {
            this.deviceTypeDistributeInfoList = deviceTypeDistributeInfoList;
        }

        public void setDeviceUseStateDistributeInfoList(List<DeviceUseStateDistributeInfoListBean> deviceUseStateDistributeInfoList) {
            this.deviceUseStateDistributeInfoList = deviceUseStateDistributeInfoList;
        }

        /**
         * Pairs an int orgCount, which reads 0 when never set, with an orgName String.
         */
        public static class DeviceOrgDistributeInfoListBean {

            private int orgCount;
            private String orgName;

            public int getOrgCount() {
                return orgCount;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgCount(int orgCount) {
                this.orgCount = orgCount;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }
        }

        /**
         * Pairs an int typeCount with a typeName String, with no check that the name is present.
         */
        public static class DeviceTypeDistributeInfoListBean {

            private int typeCount;
            private String typeName;

            public int getTypeCount() {
                return typeCount;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeCount(int typeCount) {
                this.typeCount = typeCount;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        public static class DeviceUseStateDistributeInfoListBean {

            private int stateCount;
            private String stateName;
            /**
             * useBehavior is kept beside stateName and stateCount without being derived from
             * either, so each must be set on its own.
             */
            private int useBehavior;

            public int getStateCount() {
                return stateCount;
            }

            public String getStateName() {
                return stateName;
            }

            public int getUseBehavior() {
                return useBehavior;
            }

            public void setStateCount(int stateCount) {
                this.stateCount = stateCount;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setUseBehavior(int useBehavior) {
                this.useBehavior = useBehavior;
            }
        }
    }
}
