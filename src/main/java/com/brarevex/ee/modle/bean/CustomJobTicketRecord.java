package com.brarevex.ee.modle.bean;

public class CustomJobTicketRecord {

    public static class ObjectBean {
    }
}
