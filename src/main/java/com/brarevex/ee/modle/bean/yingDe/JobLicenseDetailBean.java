package com.brarevex.ee.modle.bean.yingDe;

public class JobLicenseDetailBean {
}
