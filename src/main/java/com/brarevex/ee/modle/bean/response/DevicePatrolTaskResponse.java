/*
 * Envelope with a code only, whose object holds a total and a list of device rows. Each row has a
 * device id and name, specifications, a row id, an int state and an unInspICnt count kept as a
 * String.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DevicePatrolTaskResponse {

    public int code;
    public DevicePatrolTaskResponse.ObjectBean object;

    public static class ObjectBean {

        private List<DevicePatrolTaskResponse.ObjectBean.ListBean> list;
        /**
         * total is a String here, so callers parse it before arithmetic; it is null when absent.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        public List<DevicePatrolTaskResponse.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int deviceId;
            private String deviceName;
            private int id;
            private String specifications;
            private int state;
            /**
             * unInspICnt is a String, unlike the int ids and state beside it.
             */
            private String unInspICnt;

            public String getDeviceName() {
                return deviceName;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getUnInspICnt() {
                return unInspICnt;
            }

            public int getState() {
                return state;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public int getId() {
                return id;
            }
        }
    }
}
