package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class JobLicenseListBean {

    public int code;
    public String message;
    public JobLicenseListBean.ObjectBean object;

    public static class ObjectBean {

        private List<JobLicenseListBean.ObjectBean.ListBean> list;

        public List<JobLicenseListBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }
}
