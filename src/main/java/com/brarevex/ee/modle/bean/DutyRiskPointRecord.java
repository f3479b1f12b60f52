/*
 * A reply exposed through getters: code and message, then an ObjectBean with a list of risk-point
 * rows. Each ListBean has a String id, a risk point name, a risk level and the name of the user in
 * charge. No setters exist, so the values cannot change after the object is built. Both object and
 * list may be null, and callers must check them in that order.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DutyRiskPointRecord {

    private int code;
    private String message;
    private DutyRiskPointRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public DutyRiskPointRecord.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private List<DutyRiskPointRecord.ObjectBean.ListBean> list;

        public List<DutyRiskPointRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The id is a String, so comparing it with an int id needs an explicit conversion.
             */
            private String id;
            private String inchargeUserName;
            /**
             * Kept as text; no ordering or mapping of levels is defined here.
             */
            private String riskLevel;
            private String riskpointname;

            public String getRiskpointname() {
                return riskpointname;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public String getInchargeUserName() {
                return inchargeUserName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
