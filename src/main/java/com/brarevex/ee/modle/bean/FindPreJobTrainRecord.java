/*
 * A paged reply: a pages count and a list of FindPreJobTrainTemplateRecord.ListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindPreJobTrainRecord {

    public int code;
    public FindPreJobTrainRecord.ObjectBean object;

    public static class ObjectBean {

        public List<FindPreJobTrainTemplateRecord.ListBean> list;
        public int pages;
    }
}
