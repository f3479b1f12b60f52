/*
 * Holds a code, message and an object listing patrol task rows, all as public fields with no
 * getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskPatrolStatisticsDetailRecord {

    public int code;
    public String message;
    public RiskPatrolStatisticsDetailRecord.ObjectBean object;

    /**
     * ListBean sits beside ObjectBean rather than inside it; inspectUserId is a double while id is
     * an int.
     */
    public static class ListBean {

        public String endTime;
        public String hiddenDangerIds;
        public int id;
        public String inspectDate;
        public double inspectUserId;
        public String inspectUserName;
        public int isAllReform;
        public String startTime;
        public int state;
        public String taskCycle;
        public int taskType;
    }

    public static class ObjectBean {

        public List<RiskPatrolStatisticsDetailRecord.ListBean> list;
    }
}
