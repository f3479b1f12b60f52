package com.brarevex.ee.modle.bean.response;

public class CommonResponse {

    public int code;
    public String message;
}
