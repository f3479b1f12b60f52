/*
 * Links one special work to a work order by id, type and number; the only constructor takes all
 * three.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

public class SelectSpecialWorkBean {

    public int workId;
    public String workType;
    public String workNo;

    public SelectSpecialWorkBean(int workId, String workType, String workNo) {
        this.workId = workId;
        this.workType = workType;
        this.workNo = workNo;
    }
}
