package com.brarevex.ee.net.model.response;

/**
 * Base of every reply from the positioning server: its status code and message. NetWork only
 * sends requests whose reply type extends this.
 */
public class Response {

    public String code;
    public String msg;
}
