/*
 * A reply with a code and an ObjectBean holding a size and a list whose entries are
 * HandoverRecord.ObjectBean. All fields are read through getters only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindHandoverRecord {

    private int code;
    private FindHandoverRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public FindHandoverRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<HandoverRecord.ObjectBean> list;
        /**
         * size is a separate int; nothing here ties it to list.size().
         */
        private int size;

        public int getSize() {
            return size;
        }

        public List<HandoverRecord.ObjectBean> getList() {
            return list;
        }
    }
}
