package com.brarevex.ee.modle.bean.huiLong;

import java.util.List;

public class HLHiddenDangerBean {

    public int code;
    public String message;
    public List<HLHiddenDangerBean.ObjectBean> object;

    public static class ObjectBean {

        private String enterName;
        private String rectifiedCount;
        private String rectifyRate;
        private String reportCount;
        private String unrectifiedCount;

        public String getRectifyRate() {
            return rectifyRate;
        }

        public String getRectifiedCount() {
            return rectifiedCount;
        }

        public String getUnrectifiedCount() {
            return unrectifiedCount;
        }

        public String getReportCount() {
            return reportCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
