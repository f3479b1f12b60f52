package com.brarevex.ee.modle.bean;

public class AbnormalTypeBean {

    public static class ObjectBean {
    }
}
