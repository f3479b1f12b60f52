/*
 * Holds an int code, a String message and a list of ObjectBean entries, all as public fields
 * without accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class JsMissionsRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;


    /**
     * One entry in the list. applicantId, id and taskId are ints starting at 0, and every other
     * field is a String starting at null.
     */
    public static class ObjectBean {

        public int applicantId;
        public String applicantName;
        public String endTime;
        public int id;
        public String recipientName;
        public String riskLevel;
        public String riskPointName;
        public String startTime;
        public String taskCycle;
        public String taskEndDate;
        public int taskId;
        public String taskType;

    }
}
