/*
 * Response holding one category rule as public fields with no logic: creator details plus exam
 * settings such as examTime, passScore, titleCount and titleScore.
 */
package com.brarevex.ee.modle.bean;

public class FindRuleByCategoryRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int category;
        public String createTime;
        public int createUserId;
        public String createUserName;
        public int enterpriseId;
        public int examTime;
        public int id;
        public int isWorkKind;
        public int passScore;
        public int titleCount;
        public int titleScore;
    }
}
