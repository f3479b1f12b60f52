package com.brarevex.ee.modle.bean.response;

public class WorkAnalysisProjectResponse {

    public static class ObjectBean {
    }
}
