package com.brarevex.ee.modle.bean;

public class CustomJobTicketTrendsBean {

    public static class ObjectBean {

        public static class SecondInfoBean {
        }
    }
}
