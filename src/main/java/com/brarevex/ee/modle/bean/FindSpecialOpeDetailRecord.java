/*
 * Response with one special operator certificate record as public String and int fields: operator
 * name and phone, serial number, category, allowed items, review and validity dates, and an
 * uploaded picture value.
 */
package com.brarevex.ee.modle.bean;

public class FindSpecialOpeDetailRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public int id;
        public String operatingUserPhone;
        public int enterpriseId;
        public String employeeName;
        public String serialNumber;
        public String allowOperatingItems;
        public String certificateCategory;
        public String reviewDeadLine;
        public String reviewDate;
        public String initialDateOfReceipt;
        public String validityDateStart;
        public String validityDateEnd;
        public String uploadPic;


    }
}
