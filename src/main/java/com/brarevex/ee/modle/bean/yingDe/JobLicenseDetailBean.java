/*
 * A parsed reply: status code, message and one job license item.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class JobLicenseDetailBean {

    public int code;
    public String message;
    public JobLicenseItemBean object;
}
