/*
 * Reply shape for a list of file rows: object wraps one list whose ListBean entries hold an id, a
 * job enter name, a credit type, a charge person with phone, and an int status.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ContractorFilesBean {

    public int code;
    public String message;
    public ContractorFilesBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * getList returns null when list was never filled, so callers check it before iterating.
         */
        private List<ContractorFilesBean.ObjectBean.ListBean> list;

        public List<ContractorFilesBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String chargePerson;
            private String chargePersonPhone;
            private String creditType;
            private int id;
            private String jobEnterName;
            /**
             * status is a bare int; this class gives no meaning to its values.
             */
            private int status;

            public int getId() {
                return id;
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

            public int getStatus() {
                return status;
            }
        }
    }
}
