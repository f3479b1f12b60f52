/*
 * Carries a reply whose object lists entries holding only a cmonth and a times String; code and
 * message are public fields.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelDataExceptionTitleRecord {

    public int code;
    public String message;
    public List<ThreeSteelDataExceptionTitleRecord.ObjectBean> object;

    public static class ObjectBean {

        private String cmonth;
        private String times;

        public String getTimes() {
            return times;
        }

        public String getCmonth() {
            return cmonth;
        }
    }
}
