/*
 * Response whose object is a list of per-enterprise hidden danger figures: report, rectified and
 * unrectified counts as ints and rectifyRate as a double.
 */
package com.brarevex.ee.modle.bean.huiLong;

import java.util.List;

public class HLHiddenDangerBean {

    public int code;
    public String message;
    public List<HLHiddenDangerBean.ObjectBean> object;

    public static class ObjectBean {

        private String enterName;
        private int rectifiedCount;
        /**
         * Read from the response as is; this class does not compute it from the counts, so it need
         * not equal rectifiedCount divided by reportCount.
         */
        private double rectifyRate;
        private int reportCount;
        private int unrectifiedCount;

        public double getRectifyRate() {
            return rectifyRate;
        }

        public int getRectifiedCount() {
            return rectifiedCount;
        }

        public int getUnrectifiedCount() {
            return unrectifiedCount;
        }

        public int getReportCount() {
            return reportCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
