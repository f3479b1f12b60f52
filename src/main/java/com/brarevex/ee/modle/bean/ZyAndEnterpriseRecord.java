/*
 * Response whose object holds a public list of TZyApplyPageInfoRecord.ListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZyAndEnterpriseRecord {

    public int code;
    public String message;
    public ZyAndEnterpriseRecord.ObjectBean object;

    public static class ObjectBean {

        public List<TZyApplyPageInfoRecord.ListBean> list;
    }
}
