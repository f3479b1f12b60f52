/*
 * Reply shape whose object is a list of organ code and organ name pairs, readable only through
 * getters and null until filled.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AreaListBean {

    public int code;
    public String message;
    public List<AreaListBean.ObjectBean> object;

    public static class ObjectBean {

        private String organCode;
        private String organName;

        public String getOrganName() {
            return organName;
        }

        public String getOrganCode() {
            return organCode;
        }
    }
}
