package com.brarevex.ee.modle.bean.huiLong;

public class HLRiskControlBean {

    public int code;
    public String message;
    public HLRiskControlBean.ObjectBean object;

    public static class ObjectBean {

        private String completedCount;
        private String completionRate;
        private String enterName;
        private String overdueCount;
        private String taskCount;

        public String getCompletionRate() {
            return completionRate;
        }

        public String getOverdueCount() {
            return overdueCount;
        }

        public String getCompletedCount() {
            return completedCount;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
