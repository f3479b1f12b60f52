package com.brarevex.ee.modle.bean.huiLong;

public class CombinedChartBean {

    public String companyName;
    public float completeNumber;
    public float completionRate;
    public float delayNumber;
    public float taskNumber;
}
