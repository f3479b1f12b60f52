/*
 * Wraps a code, a message and a list of rows, each holding an appointment name, a department name
 * and a sign string. The rows have getters only, so nothing here changes them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DutySignRecordBean {

    public int code;
    public String message;
    public List<DutySignRecordBean.ObjectBean> object;

    public static class ObjectBean {

        private String appoName;
        private String deptName;
        private String sign;

        public String getAppoName() {
            return appoName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getSign() {
            return sign;
        }
    }
}
