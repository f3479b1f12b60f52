package com.brarevex.ee.modle.bean;

public class AdmissionApprovalBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
