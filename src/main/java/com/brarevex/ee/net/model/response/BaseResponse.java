package com.brarevex.ee.net.model.response;

public class BaseResponse {

    public boolean OK;
    public String code;
    public String msg;

    public boolean isOK() {
        return OK;
    }
}
