/*
 * A paged reply: a pages count and a list of FindPreJobTrainTemplateRecord.ListBean entries, the
 * same shape as FindPreJobTrainRecord.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindPreTrainByTeacherIdRecord {

    public int code;
    public FindPreTrainByTeacherIdRecord.ObjectBean object;

    public static class ObjectBean {

        public List<FindPreJobTrainTemplateRecord.ListBean> list;
        public int pages;
    }
}
