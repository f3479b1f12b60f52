/*
 * Models a reply with a code and a list of entries that each carry only an id and a pname. Every
 * level has getters and no setters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GridPlanDetail {

    private int code;
    private GridPlanDetail.ObjectBean object;

    public int getCode() {
        return code;
    }

    public GridPlanDetail.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * Stays null when absent, since no default list is assigned.
         */
        private List<GridPlanDetail.ObjectBean.ListBean> list;

        public List<GridPlanDetail.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String pname;

            public int getId() {
                return id;
            }

            public String getPname() {
                return pname;
            }
        }
    }
}
