/*
 * Holds a response of a status code, a message and a list of rows, each with an organization name,
 * level, subordinates and three int pending counts.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 行行查首页检查情况类
 */
public class HomeBoardRecord {

    @SuppressWarnings("unused")
    public static class ObjectBean{
        public String appoName;
        public String orgLevel;
        public String subordinates;
        public int unAcceptance;
        public int unInspect;
        public int unRectification;
    }

    public int code;
    public String message;
    public List<ObjectBean> object;
}
