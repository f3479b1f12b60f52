/*
 * Carries a reply whose object holds a page count and a list of entries with id, name, type and
 * code, all Strings.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WaitDealRecord {

    public int code;
    public WaitDealRecord.ObjectBean object;

    public static class ObjectBean {

        public List<WaitDealRecord.ObjectBean.ListBean> list;
        public int pages;

        public static class ListBean {

            /**
             * This String code belongs to each entry and is separate from the int code of the
             * outer reply.
             */
            private String code;
            private String id;
            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
