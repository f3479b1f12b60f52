package com.brarevex.ee.modle.bean;

public class WarmingDangersRecord {

    public int code;
    public WarmingDangersRecord.ObjectBean object;

    public static class ListBean {

        public String dangerName;
        public String discoverTime;
        public String rectifyTerm;
        public String rectifyUserName;
        public String riskPointName;
    }

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
