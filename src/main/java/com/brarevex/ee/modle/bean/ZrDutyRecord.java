/*
 * Response whose object splits into two lists. emp holds person entries with duty, appointment,
 * organ and sign data, and nextOrg holds organ entries with employee and sign counts. Unlike most
 * wrappers here, code, message and object are private and read only through getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZrDutyRecord {

    private int code;
    private String message;
    private ZrDutyRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ZrDutyRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<ZrDutyRecord.ObjectBean.EmpBean> emp;
        private List<ZrDutyRecord.ObjectBean.NextOrgBean> nextOrg;

        public List<ZrDutyRecord.ObjectBean.EmpBean> getEmp() {
            return emp;
        }

        public List<ZrDutyRecord.ObjectBean.NextOrgBean> getNextOrg() {
            return nextOrg;
        }

        /**
         * Fields are public and also have getters, so callers can read them either way; isFirst
         * has no getter and is read as a field.
         */
        public static class EmpBean {

            public String appoName;
            public String duty;
            public int id;
            /**
             * isFirst appears in both EmpBean and NextOrgBean as a plain boolean, defaulting to
             * false when never set.
             */
            public boolean isFirst;
            public int organId;
            public String organName;
            public String sign;
            public int status;
            public String userName;

            public int getStatus() {
                return status;
            }

            public String getSign() {
                return sign;
            }

            public String getDuty() {
                return duty;
            }

            public String getOrganName() {
                return organName;
            }

            public String getAppoName() {
                return appoName;
            }

            public String getUserName() {
                return userName;
            }

            public int getOrganId() {
                return organId;
            }

            public int getId() {
                return id;
            }
        }

        public static class NextOrgBean {

            public boolean isFirst;
            /**
             * numEmp and signCount are strings, not ints, so arithmetic or comparison on them
             * needs parsing first, and a non-numeric value would fail that parse.
             */
            public String numEmp;
            public String organCode;
            public int organId;
            public String organName;
            public String signCount;

            public String getOrganName() {
                return organName;
            }

            public String getNumEmp() {
                return numEmp;
            }

            public String getSignCount() {
                return signCount;
            }

            public String getOrganCode() {
                return organCode;
            }

            public int getOrganId() {
                return organId;
            }
        }
    }
}
