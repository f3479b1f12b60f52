package com.brarevex.ee.modle.bean;

public class BufferEnterDateSubRecord {

    public static class UserDataBean {
    }
}
