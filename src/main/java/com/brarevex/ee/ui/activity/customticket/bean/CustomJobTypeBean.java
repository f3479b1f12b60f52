/*
 * Wraps a response whose object is a list of entries. Each entry carries only a ztype string, read
 * through getZtype.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.util.List;

public class CustomJobTypeBean {

    public int code;
    public String message;
    public List<CustomJobTypeBean.ObjectBean> object;

    public static class ObjectBean {

        private String ztype;

        public String getZtype() {
            return ztype;
        }
    }
}
