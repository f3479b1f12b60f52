package com.brarevex.ee.modle.bean;

public class LoginRecord {

    public static class object {
    }
}
