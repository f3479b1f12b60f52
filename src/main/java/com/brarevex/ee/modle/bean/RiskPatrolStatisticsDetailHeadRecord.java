package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class RiskPatrolStatisticsDetailHeadRecord {

    private int code;
    private ArrayList<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public ArrayList<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private String inspect_cycle;
        private String inspect_type;
        private String inspect_user_name;

        public String getInspect_type() {
            return inspect_type;
        }

        public String getInspect_user_name() {
            return inspect_user_name;
        }

        public String getInspect_cycle() {
            return inspect_cycle;
        }
    }
}
