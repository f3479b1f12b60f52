/*
 * Response listing video sources, each with device identifiers, enterprise, name, and standard and
 * HD addresses for HTTP and RTMP.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindVideosRecord {
    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String deviceChannel;
        public String deviceId;
        public int enterpriseId;
        public String http;
        public String httpHd;
        public int id;
        public String rtmp;
        public String rtmpHd;
        public String videoName;

    }
}
