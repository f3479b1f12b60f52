/*
 * Reply of a code and a bare list of entries, each holding only a message String; the reply itself
 * has no message field.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ThreeIllegalLogResponse {

    public int code;
    public List<ThreeIllegalLogResponse.ObjectBean> object;

    public static class ObjectBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
