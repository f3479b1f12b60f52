/*
 * Same shape as SpecialManagerRecord: getters over private code, message and object, with
 * ObjectBean wrapping a list of ListBean rows. Each row gives an employee name, a serial number, a
 * validity end, a phone and a certificate category.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SpecialOpeRecord {

    private int code;
    private String message;
    private SpecialOpeRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public SpecialOpeRecord.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private List<SpecialOpeRecord.ObjectBean.ListBean> list;

        public List<SpecialOpeRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String certificateCategory;
            private String employeeName;
            /**
             * This is the only int field in the row, and it defaults to 0 when never set.
             */
            private int id;
            private String operatingUserPhone;
            private String serialNumber;
            /**
             * The end of validity is a string, so comparing it with a date requires parsing first.
             */
            private String validityDateEnd;

            public int getId() {
                return id;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getValidityDateEnd() {
                return validityDateEnd;
            }

            public String getOperatingUserPhone() {
                return operatingUserPhone;
            }

            public String getCertificateCategory() {
                return certificateCategory;
            }
        }
    }
}
