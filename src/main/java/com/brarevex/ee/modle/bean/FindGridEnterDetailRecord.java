/*
 * Detail of one grid enterprise: three grid-level counts, five hidden-related counts, a short
 * name, and a list of people with name and phone. All fields are public ints or Strings, so absent
 * counts read as 0.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindGridEnterDetailRecord {

    public int code;
    public String message;
    public FindGridEnterDetailRecord.ObjectBean object;

    public static class ObjectBean {

        public int firstLevelGrid;
        public int hiddenAccept;
        public int hiddenNoRectify;
        public int hiddenRectify;
        public int hiddenUpByGrid;
        public int hiddenUpByPeople;
        /**
         * May be null when absent; each entry holds only a name and a phone string.
         */
        public List<FindGridEnterDetailRecord.ObjectBean.ListBean> list;
        public int secondLevelGrid;
        public String shortName;
        public int thirdLevelGrid;

        public static class ListBean {

            public String userName;
            public String userPhone;
        }
    }
}
