package com.brarevex.ee.modle.bean;

public class FindAnswerRecord {

    public int code;
    public FindAnswerRecord.ObjectBean object;

    public static class ListBean {

        public String createTime;
        public String examPaperName;
        public String examTime;
        public String id;
        public String score;
        public String titleCount;
    }

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
