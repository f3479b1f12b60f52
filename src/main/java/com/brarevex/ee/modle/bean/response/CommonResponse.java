package com.brarevex.ee.modle.bean.response;

/**
 * The server's plain reply: code 1 on success, otherwise message says why.
 */
public class CommonResponse {

    public int code;
    public String message;
}
