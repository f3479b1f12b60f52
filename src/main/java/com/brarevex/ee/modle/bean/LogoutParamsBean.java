package com.brarevex.ee.modle.bean;

public class LogoutParamsBean {

    public String confirmPassword;
}
