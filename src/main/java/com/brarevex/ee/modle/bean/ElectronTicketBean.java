package com.brarevex.ee.modle.bean;

public class ElectronTicketBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
