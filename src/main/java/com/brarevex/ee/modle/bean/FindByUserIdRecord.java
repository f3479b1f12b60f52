package com.brarevex.ee.modle.bean;

public class FindByUserIdRecord {

    public int code;
    public ObjectBean object;
    public String message;
    public static class ObjectBean {

        /**
         * percent and accomplish are stored as received; nothing here derives them from the counts
         * below.
         */
        public int percent;
        public int eduvTaskNum;
        public int discoverNum;
        public int inspectNum;
        public int rectifyNum;
        public int mettingNum;
        public int acceptNum;
        public int everydayNum;
        public int trainNum;
        public int testNum;
        public int examNum;
        public int accomplish;
    }
}
