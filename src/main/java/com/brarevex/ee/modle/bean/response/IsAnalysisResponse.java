package com.brarevex.ee.modle.bean.response;

public class IsAnalysisResponse {

    public int code;
    public String object;
}
