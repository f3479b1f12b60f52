/*
 * Reply shape whose object is a list of channels, each an int id with a cname, both read through
 * getters only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ChannelBean {

    public int code;
    public String message;
    public List<ChannelBean.ObjectBean> object;

    public static class ObjectBean {

        private String cname;
        private int id;

        public String getCname() {
            return cname;
        }

        public int getId() {
            return id;
        }
    }
}
