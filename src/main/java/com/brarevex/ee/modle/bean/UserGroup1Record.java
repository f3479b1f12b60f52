package com.brarevex.ee.modle.bean;

public class UserGroup1Record {

    public static class ObjectBean {
    }

    public static class UserBean {
    }
}
