package com.brarevex.ee.modle.bean;

public class FindExamQuizRecord {

    public static class ObjectBean {
    }
}
