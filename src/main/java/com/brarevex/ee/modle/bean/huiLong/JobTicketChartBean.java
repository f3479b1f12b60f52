package com.brarevex.ee.modle.bean.huiLong;

public class JobTicketChartBean {

    public String companyName;
    public float ticketCount;
}
