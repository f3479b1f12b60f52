package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindGridEnterDetailRecord {

    public int code;
    public String message;
    public FindGridEnterDetailRecord.ObjectBean object;

    public static class ObjectBean {

        public String firstLevelGrid;
        public String hiddenAccept;
        public String hiddenNoRectify;
        public String hiddenRectify;
        public String hiddenUpByGrid;
        public String hiddenUpByPeople;
        public List<FindGridEnterDetailRecord.ObjectBean.ListBean> list;
        public String secondLevelGrid;
        public String shortName;
        public String thirdLevelGrid;

        public static class ListBean {

            public String userName;
            public String userPhone;
        }
    }
}
