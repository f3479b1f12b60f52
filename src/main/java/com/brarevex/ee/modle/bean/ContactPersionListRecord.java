/*
 * Reply shape whose object holds a list of EpidmicStiuationBean entries and an int pages.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ContactPersionListRecord {

    public int code;
    public String message;
    public ContactPersionListRecord.ObjectBean object;

    public static class ObjectBean {

        public List<EpidmicStiuationBean> list;
        public int pages;
    }
}
