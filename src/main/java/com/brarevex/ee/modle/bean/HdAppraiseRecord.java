/*
 * Carries a code, message and appraisal payload as public fields without accessors.
 */
package com.brarevex.ee.modle.bean;

public class HdAppraiseRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int apprState;
        public String apprise;
    }
}
