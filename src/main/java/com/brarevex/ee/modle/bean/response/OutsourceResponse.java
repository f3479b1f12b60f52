package com.brarevex.ee.modle.bean.response;

import java.io.Serializable;
import java.util.List;

public class OutsourceResponse {

    public int code;
    public String message;
    public List<OutsourceResponse.ObjectBean> object;

    public static class ObjectBean implements Serializable {

        private String attrsDef;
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

        public String getAttrsDef() {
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
