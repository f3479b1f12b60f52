package com.brarevex.ee.modle.bean.response;

public class PatrolInfoResponse {

    public int code;
    public String object;
}
