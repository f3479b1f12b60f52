/*
 * Carries a reply whose object wraps a list of ListBean entries, each holding id, equipName,
 * cmonth, times, startTime and endTime; the entries expose only getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelDataRecord {

    public int code;
    public String message;
    public ThreeSteelDataRecord.ObjectBean object;

    public ThreeSteelDataRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<ThreeSteelDataRecord.ObjectBean.ListBean> list;

        public List<ThreeSteelDataRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String cmonth;
            private String endTime;
            private String equipName;
            private int id;
            /**
             * startTime and endTime stay as the reply's Strings; no parsing to dates happens here.
             */
            private String startTime;
            /**
             * times is a String here, while ThreeSteelStatisticsRecord.ObjectBean holds times as
             * an int, so moving a value between them needs a conversion.
             */
            private String times;

            public String getEquipName() {
                return equipName;
            }

            public String getCmonth() {
                return cmonth;
            }

            public String getTimes() {
                return times;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }
        }
    }
}
