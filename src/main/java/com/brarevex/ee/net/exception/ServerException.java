package com.brarevex.ee.net.exception;

/**
 * A reply the server marked as failed: its code and message as sent (number or text), and the
 * reply text.
 */
public class ServerException extends RuntimeException {

    private final String code;
    private final String response;

    public ServerException(Object code, Object msg, String response) {
        super(msg == null ? null : String.valueOf(msg));
        this.code = code == null ? null : String.valueOf(code);
        this.response = response;
    }

    public String getCode() {
        return code;
    }

    public String getResponse() {
        return response;
    }
}
