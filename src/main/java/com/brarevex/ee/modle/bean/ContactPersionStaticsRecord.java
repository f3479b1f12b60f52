/*
 * Reply shape whose object holds four counts, total, confirm, isolation and relieve, all kept as
 * Strings.
 */
package com.brarevex.ee.modle.bean;

public class ContactPersionStaticsRecord {

    public int code;
    public String message;
    public ContactPersionStaticsRecord.ObjectBean object;

    public static class ObjectBean {

        public String confirm;
        public String isolation;
        public String relieve;
        public String total;
    }
}
