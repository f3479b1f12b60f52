package com.brarevex.ee.modle.bean.huiLong;

public class HLEducationBean {

    public static class ObjectBean {
    }
}
