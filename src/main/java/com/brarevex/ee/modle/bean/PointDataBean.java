/*
 * Holds a code, message and a list of readings, each with a time, a value and unit, and an integer
 * state.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PointDataBean {

    public int code;
    public String message;
    public PointDataBean.ObjectBean object;

    public static class ObjectBean {

        private List<PointDataBean.ObjectBean.ListBean> list;

        public List<PointDataBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String happenTime;
            private int state;
            private String unit;
            /**
             * val is text, not a number, so plotting or comparing readings needs parsing that
             * copes with null or non-numeric input.
             */
            private String val;

            public String getHappenTime() {
                return happenTime;
            }

            public String getVal() {
                return val;
            }

            public String getUnit() {
                return unit;
            }

            public int getState() {
                return state;
            }
        }
    }
}
