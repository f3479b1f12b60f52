package com.brarevex.ee.modle.bean;

public class ContractorFilesBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
