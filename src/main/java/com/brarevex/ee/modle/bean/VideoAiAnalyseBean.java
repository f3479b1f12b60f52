package com.brarevex.ee.modle.bean;

public class VideoAiAnalyseBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
