package com.brarevex.ee.modle.bean;

public class GetZgUsersRecord {

    public static class ObjectBean {
    }
}
