/*
 * A paged list of meeting entries. pages is an int, and each ListBean holds mostly String fields,
 * including achieve, canceled and overdue, alongside ints isStop and type. No method here
 * interprets these values or orders the entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindMeetsTemplateRecord {

    public int code;
    public FindMeetsTemplateRecord.ObjectBean object;

    public static class ObjectBean {

        public List<FindMeetsTemplateRecord.ObjectBean.ListBean> list;
        public int pages;

        public static class ListBean {

            public String achieve;
            public String address;
            public String canceled;
            public String cycle;
            public String endTime;
            public String id;
            /**
             * isStop and type are ints that default to 0; the other state-like fields are Strings
             * that default to null.
             */
            public int isStop;
            public String leaderName;
            public String overdue;
            public String peopleCount;
            public String speakerName;
            public String startTime;
            public String title;
            public int type;
        }
    }
}
