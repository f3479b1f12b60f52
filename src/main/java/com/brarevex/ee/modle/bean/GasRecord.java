package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Reply of /gasMonitoring/findData: the enterprise's gas detectors with their latest state.
 */
public class GasRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String devId;
        public String devName;
        public String location;
        public String status;
        public String createTime;
    }
}
