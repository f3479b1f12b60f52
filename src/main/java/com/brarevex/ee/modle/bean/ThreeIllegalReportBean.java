package com.brarevex.ee.modle.bean;

public class ThreeIllegalReportBean {

    public static class CompanyUserListBean {
    }

    public static class CopyUserListBean {
    }

    public static class OutUserListBean {
    }
}
