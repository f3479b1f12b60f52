/*
 * Holds a code, a message and a list of record rows, each with names, a quantity and its unit, a
 * house name, a registration time and an integer type; outer fields are public while row fields
 * are read-only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class OutEnterRecordListBean {

    public int code;
    public String message;
    public OutEnterRecordListBean.ObjectBean object;

    public static class ObjectBean {

        private List<OutEnterRecordListBean.ObjectBean.ListBean> list;

        public List<OutEnterRecordListBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String cas;
            private String cname;
            private String houseName;
            /**
             * quantity and unit are separate strings, so showing or summing amounts means joining
             * or parsing them yourself.
             */
            private String quantity;
            private String regTime;
            /**
             * type is the only int in the row; left unset, it reads as 0.
             */
            private int type;
            private String unit;

            public String getCname() {
                return cname;
            }

            public String getCas() {
                return cas;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getUnit() {
                return unit;
            }

            public String getRegTime() {
                return regTime;
            }

            public int getType() {
                return type;
            }
        }
    }
}
