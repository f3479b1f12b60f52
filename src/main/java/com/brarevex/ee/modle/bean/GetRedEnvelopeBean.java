package com.brarevex.ee.modle.bean;

public class GetRedEnvelopeBean {

    public static class ObjectBean {
    }
}
