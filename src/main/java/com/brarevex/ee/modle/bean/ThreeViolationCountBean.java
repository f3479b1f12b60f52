/*
 * Carries a reply whose object holds two int counts, confirmCount and reviewCount, each reading 0
 * when nothing fills it.
 */
package com.brarevex.ee.modle.bean;

public class ThreeViolationCountBean {

    public int code;
    public String message;
    public ThreeViolationCountBean.ObjectBean object;

    public static class ObjectBean {

        private int confirmCount;
        private int reviewCount;

        public int getConfirmCount() {
            return confirmCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }
    }
}
