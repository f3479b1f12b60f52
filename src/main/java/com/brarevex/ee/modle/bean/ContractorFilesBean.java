package com.brarevex.ee.modle.bean;

public class ContractorFilesBean {

    public int code;
    public String message;
    public ContractorFilesBean.ObjectBean object;

    public static class ObjectBean {

        private ContractorFilesBean.ObjectBean.ListBean list;

        public ContractorFilesBean.ObjectBean.ListBean getList() {
            return list;
        }

        public static class ListBean {

            private String chargePerson;
            private String chargePersonPhone;
            private String creditType;
            private String id;
            private String jobEnterName;
            private int status;

            public String getId() {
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
