package com.brarevex.ee.modle.bean;

public class ShowRedEnvelopeBean {

    public static class ObjectBean {
    }
}
