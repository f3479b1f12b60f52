/*
 * Holds one approval step as public fields, so they can be read or written directly as well as
 * through the getters.
 */
package com.brarevex.ee.modle.bean;

public class ThreeViolationApprovalBean {

    public String approveTime;
    public int opinion;
    /**
     * rcdId and processId have no getters, so code reaches them only through the public fields.
     */
    public int rcdId;
    public int processId;
    public String processName;
    public String reconsidReson;
    public String result;
    public int resultType;
    public String scoreObjection;
    public String sign;

    public String getProcessName() {
        return processName;
    }

    public int getResultType() {
        return resultType;
    }

    public String getReconsidReson() {
        return reconsidReson;
    }

    public String getScoreObjection() {
        return scoreObjection;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getSign() {
        return sign;
    }

    public String getResult() {
        return result;
    }

    public int getOpinion() {
        return opinion;
    }
}
