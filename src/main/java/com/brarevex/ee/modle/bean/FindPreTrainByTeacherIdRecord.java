package com.brarevex.ee.modle.bean;

public class FindPreTrainByTeacherIdRecord {

    public int code;
    public FindPreTrainByTeacherIdRecord.ObjectBean object;

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
