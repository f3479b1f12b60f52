/*
 * Paged response holding a page count, with list items reused from
 * TZyApplyPageInfoRecord.ListBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SearchByZyApplywithPageRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int pages;
        public List<TZyApplyPageInfoRecord.ListBean> list;
    }
}
