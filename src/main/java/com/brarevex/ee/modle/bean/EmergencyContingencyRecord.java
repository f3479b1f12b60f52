/*
 * A reply with a code and an ObjectBean holding a list of plan rows. Each row has String id and
 * pid values, a plan name, a boxed Integer planType, an int reviewState and an update time string.
 * All fields have getters only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class EmergencyContingencyRecord {

    private int code;
    private EmergencyContingencyRecord.ObjectBean object;

    public EmergencyContingencyRecord.ObjectBean getObject() {
        return object;
    }

    public int getCode() {
        return code;
    }

    public static class ObjectBean {

        private List<EmergencyContingencyRecord.ObjectBean.ListBean> list;

        public List<EmergencyContingencyRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String pid;
            private String planName;
            /**
             * Boxed Integer, so it can be null; unboxing a null into an int throws
             * NullPointerException.
             */
            private Integer planType;
            /**
             * Primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
             */
            private int reviewState;
            private String updateTime;

            public Integer getPlanType() {
                return planType;
            }

            public String getPlanName() {
                return planName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getReviewState() {
                return reviewState;
            }

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }
        }
    }
}
