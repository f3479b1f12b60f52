/*
 * Reply shape whose object holds a list of EpidmicStiuationQzBean entries and an int pages.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ConfirmCaseListRecord {

    public int code;
    public String message;
    public ConfirmCaseListRecord.ObjectBean object;

    public static class ObjectBean {

        public List<EpidmicStiuationQzBean> list;
        public int pages;
    }
}
