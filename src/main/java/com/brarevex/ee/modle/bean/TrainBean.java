/*
 * Holds public fields for one user's training entry, with isPass kept as an int rather than a
 * boolean.
 */
package com.brarevex.ee.modle.bean;

/**
 * Description:参训人员
 */
public class TrainBean {

    public int enterId;
    public int isPass;
    public String recordPhoto;
    public String userPhone;
    public String quizRecord;
    public int score;
    public String userName;
    public int userId;
    public int traiId;
}
