/*
 * Response whose ObjectBean holds two counts as strings, read through getTatalCount and
 * getThreeCount; parse them before comparing.
 */
package com.brarevex.ee.modle.bean;

public class SpecDeviceCountBean {

    public int code;
    public String message;
    public SpecDeviceCountBean.ObjectBean object;

    public static class ObjectBean {

        private String tatalCount;
        private String threeCount;

        public String getTatalCount() {
            return tatalCount;
        }

        public String getThreeCount() {
            return threeCount;
        }
    }
}
