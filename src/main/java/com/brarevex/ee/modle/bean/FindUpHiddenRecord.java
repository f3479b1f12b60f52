/*
 * Response summarising hidden items: a total per colour level and an SMS total, plus one ListBean
 * per enterprise with its counts and rectifyRate. Most of these counts are typed Object, so
 * callers must check for null and for the runtime type before treating one as a number.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindUpHiddenRecord {
    public int code;
    public String message;
    public ObjectBean object;


    public static class ObjectBean {
        public Object blueHiddenTotal;
        public Object orangeHiddenTotal;
        public Object redHiddenTotal;
        public int smsTotal;
        public Object yellowHiddenTotal;
        public List<ListBean> list;


        public static class ListBean {
            public Object blueHiddenCount;
            public int enterpriseId;
            public String enterpriseName;
            public int hiddenTotal;
            public Object msgCount;
            public Object noRectifyHiddenCount;
            public Object orangeHiddenCount;
            public Object rectifyHiddenCount;
            public Object rectifyRate;
            public Object redHiddenCount;
            public String shortName;
            public Object yellowHiddenCount;

        }
    }
}
