package com.brarevex.ee.modle.bean;

public class FindPreJobTrainRecord {

    public int code;
    public FindPreJobTrainRecord.ObjectBean object;

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
