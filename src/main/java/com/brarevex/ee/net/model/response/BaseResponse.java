package com.brarevex.ee.net.model.response;

/**
 * The status part of a positioning-server reply, read first by the converter to tell a failed
 * reply from a good one.
 */
public class BaseResponse extends Response {

    /**
     * A reply is OK when its code is "0" or "200"; a reply without a code counts as OK, since
     * the positioning data replies carry only their data.
     */
    public boolean isOK() {
        return code == null || "0".equals(code) || "200".equals(code);
    }
}
