/*
 * Response whose object is directly a list of SafeMeasuresItemBean, with no inner wrapper.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class DeviceMaintenanceMeasuresBean {

    public int code;
    public String message;
    public List<SafeMeasuresItemBean> object;
}
