/*
 * Wraps a code and a list of devices, each with a name and an id-card string readable through
 * getters only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FxDeviceBean {

    public int code;
    public List<FxDeviceBean.ObjectBean> object;

    public static class ObjectBean {

        private String devIdCard;
        private String devName;

        public String getDevIdCard() {
            return devIdCard;
        }

        public String getDevName() {
            return devName;
        }
    }
}
