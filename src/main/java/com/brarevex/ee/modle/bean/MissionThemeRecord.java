package com.brarevex.ee.modle.bean;

public class MissionThemeRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
