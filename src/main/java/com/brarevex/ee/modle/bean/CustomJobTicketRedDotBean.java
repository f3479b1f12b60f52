package com.brarevex.ee.modle.bean;

public class CustomJobTicketRedDotBean {

    public static class ObjectBean {
    }
}
