package com.brarevex.ee.modle.bean;

public class FindAnswerRecord {

    public static class ListBean {
    }
}
