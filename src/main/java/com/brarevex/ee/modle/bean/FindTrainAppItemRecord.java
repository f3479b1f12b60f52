/*
 * Response with one training item: text, creator, scores and a list of TraiQuizBean quizzes. id
 * and isDeleted are Integer rather than int, so they can be null and need a check before unboxing.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class FindTrainAppItemRecord {
    public int code;
    public String message;
    public ObjectBean object;


    public static class ObjectBean {
        public String category;
        public String content;
        public int createId;
        public String createName;
        public String createTime;
        public int enterId;
        public Integer id;
        public String title;
        public Integer isDeleted;
        public String mate;
        public String users;
        public int passScore;
        public String photo;
        public String teacher;
        public int totalScore;
        public ArrayList<TraiQuizBean> traiItemQuizList;
    }
}
