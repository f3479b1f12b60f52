package com.brarevex.ee.modle.bean.response;

public class OutsourceResponse {

    public int code;
    public String message;
    public String object;

    public static class ObjectBean {

        private CharSequence[] attrsDef;
        private String certNo;
        private String companyName;
        private long id;
        private String idCard;
        private String insurance;
        private int isHead;
        private String name;
        private String phone;
        private String qualification;
        private String remark;
        private String workType;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getWorkType() {
            return workType;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsHead() {
            return isHead;
        }

        public String getQualification() {
            return qualification;
        }

        public String getInsurance() {
            return insurance;
        }

        public CharSequence[] getAttrsDef() {
            return attrsDef;
        }

        public long getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
