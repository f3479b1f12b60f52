/*
 * Response whose object is a list of per-enterprise task figures: task, completed and overdue
 * counts as ints and completionRate as a double.
 */
package com.brarevex.ee.modle.bean.huiLong;

import java.util.List;

public class HLRiskControlBean {

    public int code;
    public String message;
    public List<HLRiskControlBean.ObjectBean> object;

    public static class ObjectBean {

        private int completedCount;
        /**
         * Stored as received; nothing here derives it from completedCount and taskCount, so the
         * two can disagree.
         */
        private double completionRate;
        private String enterName;
        private int overdueCount;
        private int taskCount;

        public double getCompletionRate() {
            return completionRate;
        }

        public int getOverdueCount() {
            return overdueCount;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
