package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Reply of /DCS/findByEnterId: the enterprise's DCS measuring points in the asked state.
 */
public class DCSRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String pointName;
        public String value;
        public String unit;
        public String state;
        public String updateTime;
    }
}
