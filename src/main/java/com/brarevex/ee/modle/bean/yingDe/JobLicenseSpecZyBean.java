/*
 * Holds three strings, order, num and hazard, all set by its only constructor; they stay public
 * and writable afterward.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class JobLicenseSpecZyBean {

    /**
     * order : 序号
     */

    public String order;
    public String num;
    public String hazard;

    public JobLicenseSpecZyBean(String order, String num, String hazard) {
        this.order = order;
        this.num = num;
        this.hazard = hazard;
    }
}
