/*
 * Holds a code, message and a list of per-risk-point statistic rows; the outer fields are public
 * and also reachable through getters. Each row keeps most of its values as strings, so callers
 * parse them before comparing or totalling. RiskGridTotalBean reuses the same row class as its
 * single payload, so changing these fields affects both responses.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskPatrolStatisticsRecord {

    public int code;
    public String message;
    public RiskPatrolStatisticsRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public RiskPatrolStatisticsRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * Null when no list was set; getList returns this same list rather than a copy.
         */
        private List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> list;

        public List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Every field here is a String except taskOutInspCnt, which is an int; an unset string
             * reads as null and the unset int as 0.
             */
            private String dangersRectified;
            /**
             * id and userId are text, so compare them with equals rather than as numbers.
             */
            private String id;
            private String noInspCnt;
            private String riskLevel;
            private String riskPointName;
            private int taskOutInspCnt;
            private String totlk;
            private String uncorrectedHiddenDangers;
            private String userId;
            private String userName;
            private String wcrwl;
            private String wjrwl;
            private String wzg;
            private String wzgl;
            private String ycq;
            private String ycql;
            private String yhs;
            private String yqrwl;
            private String yzg;
            private String yzgl;

            /**
             * The getters return the raw strings as stored, null included, with no default or
             * formatting.
             */
            public String getRiskPointName() {
                return riskPointName;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public String getUserName() {
                return userName;
            }

            public String getTotlk() {
                return totlk;
            }

            public String getYhs() {
                return yhs;
            }

            /**
             * The only numeric getter in the row; an unset value gives 0, which cannot be told
             * apart from a real zero.
             */
            public int getTaskOutInspCnt() {
                return taskOutInspCnt;
            }

            public String getDangersRectified() {
                return dangersRectified;
            }

            public String getWcrwl() {
                return wcrwl;
            }

            public String getYzg() {
                return yzg;
            }

            public String getYzgl() {
                return yzgl;
            }

            public String getNoInspCnt() {
                return noInspCnt;
            }

            public String getWjrwl() {
                return wjrwl;
            }

            public String getWzg() {
                return wzg;
            }

            public String getWzgl() {
                return wzgl;
            }

            public String getUncorrectedHiddenDangers() {
                return uncorrectedHiddenDangers;
            }

            public String getYqrwl() {
                return yqrwl;
            }

            public String getYcq() {
                return ycq;
            }

            public String getYcql() {
                return ycql;
            }

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
