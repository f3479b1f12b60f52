/*
 * Reply shape for a list of approval rows: code and message at the top, and object wrapping one
 * list of ListBean entries, each holding an id, task and instance ids, names, a phone and a credit
 * type as read-only values.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AdmissionApprovalBean {

    public int code;
    public String message;
    public AdmissionApprovalBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * Nothing in this class fills list, so getList returns null when it was never set; callers
         * must check it before iterating.
         */
        private List<AdmissionApprovalBean.ObjectBean.ListBean> list;

        public List<AdmissionApprovalBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String chargePerson;
            private String chargePersonPhone;
            private String creditType;
            /**
             * id is an int while taskId and instanceId are Strings, so these ids cannot be
             * compared directly without conversion.
             */
            private int id;
            private String instanceId;
            private String jobEnterName;
            private String taskId;

            public int getId() {
                return id;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getInstanceId() {
                return instanceId;
            }

            public String getJobEnterName() {
                return jobEnterName;
            }

            public String getCreditType() {
                return creditType;
            }

            public String getChargePerson() {
                return chargePerson;
            }

            public String getChargePersonPhone() {
                return chargePersonPhone;
            }
        }
    }
}
