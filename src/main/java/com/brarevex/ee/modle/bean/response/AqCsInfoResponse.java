package com.brarevex.ee.modle.bean.response;

public class AqCsInfoResponse {

    public int code;
    public String object;
}
