/*
 * Response whose object carries just one field, stepName, as a public string.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceApproveBean {

    public int code;
    public String message;
    public DeviceMaintenanceApproveBean.ObjectBean object;

    public static class ObjectBean {

        public String stepName;
    }
}
