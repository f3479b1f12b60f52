package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Reply of riskTraceApp/findMySendUrge: one page of the urge reminders the user sent, each with
 * the fields of a reminder as sent by pressTask (PressParamterBean).
 */
public class UrgeShareRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int pages;
        public int total;
        public List<ListBean> list;
    }

    public static class ListBean {
        public int id;
        public String remindContent;
        public String remindPerson;
        public int remindPersonId;
        public String reminder;
        public int reminderId;
        public String remindTime;
        public String remindType;
    }
}
