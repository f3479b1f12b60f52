package com.brarevex.ee.modle;

public class ProjectManageBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
