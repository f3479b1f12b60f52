package com.brarevex.ee.modle.bean.huiLong;

public class EducationChartBean {

    public String companyName;
    public float examNumber;
    public float peopleNumber;
}
