package com.brarevex.ee.modle.bean.huiLong;

public class HLEducationBean {

    public int code;
    public String message;
    public HLEducationBean.ObjectBean object;

    public static class ObjectBean {

        private String enterName;
        private String examPersonCount;
        private String examTotalCount;

        public String getExamPersonCount() {
            return examPersonCount;
        }

        public String getExamTotalCount() {
            return examTotalCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
