/*
 * Holds a code, message and one card object whose public fields hold descriptive text, four
 * accident entries and a list of cycle rows; there are no getters, so readers use the fields
 * directly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskNotificationCardRecord {

    public int code;
    public String message;
    public RiskNotificationCardRecord.ObjectBean object;

    public static class ObjectBean {

        /**
         * Accident0 to Accident3 are four separate classes with the same single data field, so
         * code written for one type cannot take the others.
         */
        public RiskNotificationCardRecord.ObjectBean.Accident0Bean Accident0;
        public RiskNotificationCardRecord.ObjectBean.Accident1Bean Accident1;
        public RiskNotificationCardRecord.ObjectBean.Accident2Bean Accident2;
        public RiskNotificationCardRecord.ObjectBean.Accident3Bean Accident3;
        public String InduceAccident;
        public String belong;
        /**
         * Each cycle row carries four strings; the list is null when unset.
         */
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

        public static class Accident0Bean {

            public String data;
        }

        public static class Accident1Bean {

            public String data;
        }

        public static class Accident2Bean {

            public String data;
        }

        public static class Accident3Bean {

            public String data;
        }

        public static class CycleBean {

            public String cycle;
            public String orgLevel;
            public String organName;
            public String username;
        }
    }
}
