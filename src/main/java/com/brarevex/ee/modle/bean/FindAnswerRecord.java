/*
 * A paged reply. ObjectBean holds a pages count and a list of ListBean rows. ListBean is declared
 * directly under FindAnswerRecord rather than inside ObjectBean, so its name is
 * FindAnswerRecord.ListBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindAnswerRecord {

    public int code;
    public FindAnswerRecord.ObjectBean object;

    public static class ListBean {

        public String createTime;
        public String examPaperName;
        public String examTime;
        public String id;
        /**
         * score and titleCount are Strings; arithmetic on them requires parsing first.
         */
        public String score;
        public String titleCount;
    }

    public static class ObjectBean {

        public List<FindAnswerRecord.ListBean> list;
        public int pages;
    }
}
