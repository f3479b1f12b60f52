/*
 * A parsed reply: status code, message and an object holding a list of job license items, read
 * through getList.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class JobLicenseListBean {

    public int code;
    public String message;
    public JobLicenseListBean.ObjectBean object;

    public static class ObjectBean {

        private List<JobLicenseItemBean> list;

        public List<JobLicenseItemBean> getList() {
            return list;
        }
    }
}
