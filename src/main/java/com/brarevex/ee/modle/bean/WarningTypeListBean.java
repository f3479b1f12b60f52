/*
 * Response wrapper listing warning types, where each entry is an id with a name.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarningTypeListBean {

    public int code;
    public String message;
    public WarningTypeListBean.ObjectBean object;

    public static class ObjectBean {

        private List<WarningTypeListBean.ObjectBean.ListBean> list;

        public List<WarningTypeListBean.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * One warning type, pairing the int id with its name; neither field has a setter here.
         */
        public static class ListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
