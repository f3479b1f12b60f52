package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalDetailResponse {

    public int code;
    public String object;
}
