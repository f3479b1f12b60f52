/*
 * Reply of a code and a bare list of name and int code pairs; each entry's code is separate from
 * the reply's own code.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DeviceUseDetailResponse {

    public int code;
    public List<DeviceUseDetailResponse.ObjectBean> object;

    public static class ObjectBean {

        private int code;
        private String name;

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }
}
