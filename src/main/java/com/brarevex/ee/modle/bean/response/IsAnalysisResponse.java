/*
 * Reply whose object wraps one public int, isAnalysisPersion, which reads 0 when absent.
 */
package com.brarevex.ee.modle.bean.response;

public class IsAnalysisResponse {

    public int code;
    public IsAnalysisResponse.ObjectBean object;

    public static class ObjectBean {

        public int isAnalysisPersion;
    }
}
