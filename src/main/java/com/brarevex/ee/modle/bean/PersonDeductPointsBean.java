/*
 * Public code and message plus an object holding a score as text, so it must be parsed before
 * arithmetic.
 */
package com.brarevex.ee.modle.bean;

public class PersonDeductPointsBean {

    public int code;
    public String message;
    public PersonDeductPointsBean.ObjectBean object;

    public static class ObjectBean {

        private String score;

        public String getScore() {
            return score;
        }
    }
}
