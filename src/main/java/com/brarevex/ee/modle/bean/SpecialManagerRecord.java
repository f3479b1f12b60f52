/*
 * Response with private code, message and object behind getters. Its ObjectBean wraps a list of
 * ListBean rows, each carrying an id, a userName, a duty and a remark, all strings exposed through
 * getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SpecialManagerRecord {

    private int code;
    private String message;
    private SpecialManagerRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public SpecialManagerRecord.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private List<SpecialManagerRecord.ObjectBean.ListBean> list;

        public List<SpecialManagerRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * Read-only row whose id is a string, whereas SpecialOpeRecord rows use an int id.
         */
        public static class ListBean {

            private String duty;
            private String id;
            private String remark;
            private String userName;

            public String getUserName() {
                return userName;
            }

            public String getDuty() {
                return duty;
            }

            public String getRemark() {
                return remark;
            }

            public String getId() {
                return id;
            }
        }
    }
}
