package com.brarevex.ee.modle.bean.huiLong;

public class HLHiddenDangerBean {

    public static class ObjectBean {
    }
}
