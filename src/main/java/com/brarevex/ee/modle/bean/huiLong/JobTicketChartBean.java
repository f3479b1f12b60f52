package com.brarevex.ee.modle.bean.huiLong;

public class JobTicketChartBean {
}
