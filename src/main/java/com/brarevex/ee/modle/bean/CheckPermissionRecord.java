package com.brarevex.ee.modle.bean;

public class CheckPermissionRecord {

    public static class ObjectBean {
    }

    public static class UserBean {
    }
}
