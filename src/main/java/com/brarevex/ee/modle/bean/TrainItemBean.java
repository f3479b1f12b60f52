/*
 * Holds one training item's public fields and its quiz list. id and isDeleted are Integer, so they
 * can be null, unlike the int fields, which default to 0.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class TrainItemBean {

    public String teacher;
    public int passScore;
    public int score;
    public String mate;
    public int totalScore;
    public int enterId;
    public String category;
    public Integer isDeleted;
    public String users;
    public Integer id;
    public String title;
    public String photo;
    public String content;
    public List<TraiQuizBean> traiItemQuizList;
    public int createId;
    public String createName;
    public String createTime;

}
