/*
 * Holds a page of tasks under an int code and a message. ObjectBean carries the paging numbers and
 * flags plus a list of ListBean tasks. Each task can carry a list of exam quiz entries and a list
 * of TaskMetaBean parts, and each part has its own quiz list. Paging values are stored as assigned
 * and none is computed from another, so hasNextPage, for example, is not checked against pageNum
 * and pages.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged task response. ObjectBean, ListBean and TaskMetaBean implement Serializable and can be
 * passed on their own.
 */
public class QueryTaskwithPageRecord implements Serializable {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean implements Serializable {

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
        /**
         * list and navigatepageNums are null until assigned, so an empty page and a missing one
         * differ only by an empty list versus null.
         */
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

    }

    /**
     * Fields are public with no accessors, unlike TaskMetaBean, which keeps most of its fields
     * private behind getters and setters.
     */
    public static class ListBean implements Serializable{
        public int count;
        public String createDate;
        public int createUserId;
        public String createUserName;
        public int eduvMateType;
        public String endDate;
        public int enterpriseId;
        public int examCount;
        /**
         * exper and expert are two separate fields; writing one leaves the other unchanged.
         */
        public String exper;
        public String expert;
        public int id;
        public int requires;
        public String remark;
        public String sign;
        public String startDate;
        public int status;
        public String title;
        public int top;
        public int uid;
        public String url;
        public String userName;
        public int duration;
        public int videoTime;
        public int vid;
        public int videoSize;
        /**
         * A task holds quiz entries both directly here and inside each TaskMetaBean; nothing
         * merges the two lists, so code that needs every quiz must walk both.
         */
        public List<ExamQuizListBean> examQuizList;
        public List<TaskMetaBean> taskMetaList;

        /**
         * Nested inside ListBean, so code outside refers to it as
         * QueryTaskwithPageRecord.ListBean.TaskMetaBean.
         */
        public static class TaskMetaBean implements Serializable {

            private String descs;
            private int eduvMateType;
            private int examCount;
            private String name;
            private String url;
            private int vid;
            private int videoSize;
            private int videoTime;
            /**
             * Unlike the other fields this one is public, so it can be changed both directly and
             * through its setter.
             */
            public List<ExamQuizListBean> examQuizList;


            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public int getEduvMateType() {
                return eduvMateType;
            }

            public void setEduvMateType(int eduvMateType) {
                this.eduvMateType = eduvMateType;
            }

            public int getExamCount() {
                return examCount;
            }

            public void setExamCount(int examCount) {
                this.examCount = examCount;
            }

            public List<ExamQuizListBean> getExamQuizList() {
                return examQuizList;
            }

            public void setExamQuizList(List<ExamQuizListBean> examQuizList) {
                this.examQuizList = examQuizList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public int getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(int videoSize) {
                this.videoSize = videoSize;
            }

            public int getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(int videoTime) {
                this.videoTime = videoTime;
            }


        }




    }
}
