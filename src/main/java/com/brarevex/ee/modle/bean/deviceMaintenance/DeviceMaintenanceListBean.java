/*
 * Response whose object wraps a list of DeviceMaintenanceItemBean, the same item type the detail
 * response carries singly.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class DeviceMaintenanceListBean {

    public int code;
    public String message;
    public DeviceMaintenanceListBean.ObjectBean object;

    public static class ObjectBean {

        private List<DeviceMaintenanceItemBean> list;

        public List<DeviceMaintenanceItemBean> getList() {
            return list;
        }
    }
}
