package com.brarevex.ee.modle.bean.response;

public class WorkAnalysisResponse {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
