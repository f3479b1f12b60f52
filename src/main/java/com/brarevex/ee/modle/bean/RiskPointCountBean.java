/*
 * Response holder with a numeric code, a message and one ObjectBean. All of the ObjectBean's task
 * counts and percentages arrive as strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.brarevex.ee.modle.bean;

public class RiskPointCountBean {

    public int code;
    public String message;
    public RiskPointCountBean.ObjectBean object;

    public static class ObjectBean {

        public String alreadyTaskPecent;
        public String alreadyTaskTotalCount;
        public String notTaskTotalCount;
        public String overDateTaskTotalCount;
        public String overTaskPecent;
        public String taskTotalCount;
    }
}
