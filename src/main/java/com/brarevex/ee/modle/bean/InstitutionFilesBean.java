package com.brarevex.ee.modle.bean;

public class InstitutionFilesBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
