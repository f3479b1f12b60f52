package com.brarevex.ee.modle.bean.huiLong;

public class HLRiskControlBean {

    public static class ObjectBean {
    }
}
