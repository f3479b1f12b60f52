package com.brarevex.ee.modle.bean;

public class InstitutionFileDetailBean {

    public static class ObjectBean {

        public static class ApproveUserListBean {
        }
    }
}
