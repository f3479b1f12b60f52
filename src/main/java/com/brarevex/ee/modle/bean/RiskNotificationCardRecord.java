package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskNotificationCardRecord {

    public int code;
    public String message;
    public RiskNotificationCardRecord.ObjectBean object;

    public static class ObjectBean {

        public String Accident0;
        public String Accident1;
        public String Accident2;
        public String Accident3;
        public String InduceAccident;
        public String belong;
        public List<RiskNotificationCardRecord.ObjectBean.CycleBean> cycle;
        public String date;
        public String emergencyMeasure;
        public String hiddenDangerDamage;
        public String lossPrediction;
        public String major;
        public String managementMeasure;
        public String riskLevel;
        public String riskPointArea;
        public String riskpointname;

        public static class CycleBean {

            public String cycle;
            public String orgLevel;
            public String organName;
            public String username;
        }
    }
}
