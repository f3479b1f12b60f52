package com.brarevex.ee.modle.bean;

public class FindHiddenRectifyRecord {

    public int code;
    public String message;
    public FindHiddenRectifyRecord.ObjectBean object;

    public static class ObjectBean {

        public Object hiddenTotal;
        public Object rectifyHiddenTotal;
        public Object rectifyMoneyTotal;
        public Object rectifyRate;
        public Object upPersonTotal;
    }
}
