package com.brarevex.ee.modle.bean;

public class FindMeetsTemplateRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
