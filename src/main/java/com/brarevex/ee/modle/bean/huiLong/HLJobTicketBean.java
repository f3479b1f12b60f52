package com.brarevex.ee.modle.bean.huiLong;

public class HLJobTicketBean {

    public static class ObjectBean {
    }
}
