/*
 * Holds a result of code, message and one ObjectBean that carries one page of ListBean entries
 * plus paging values. Every field is public and there are no accessors or methods, so values are
 * read and written directly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeTrainRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        /**
         * The paging numbers are stored as given; nothing derives them from each other or checks,
         * for example, that pageNum lies between 1 and pages.
         */
        public int endRow;

        public boolean hasNextPage;

        public boolean hasPreviousPage;

        public boolean isFirstPage;

        public boolean isLastPage;

        public int navigateFirstPage;

        public int navigateLastPage;

        public int navigatePages;

        public int nextPage;

        public int pageNum;

        public int pageSize;

        public int pages;

        public int prePage;

        public int size;

        public int startRow;

        public int total;

        public List<ListBean> list;

        public List<Integer> navigatepageNums;

        public static class ListBean {

           public int category;

           public String content;

           public int createId;

           public String createName;

           public String createTime;

           public int enterId;

           public int id;

           /**
            * Typed Object, so any value or null fits, and callers must check the runtime type
            * before use.
            */
           public Object isDeleted;

           public String isLearn;

           public String mate;

           public double passScore;

           public String teacher;

           public String title;

           public double totalScore;

           public Object traiItemQuizList;

           public String userName;

           public String users;
        }
    }
}
