package com.brarevex.ee.modle.bean;

public class FindAnswerRecord {

    public int code;
    public String object;

    public static class ListBean {

        public String createTime;
        public String examPaperName;
        public String examTime;
        public String id;
        public String score;
        public String titleCount;
    }
}
