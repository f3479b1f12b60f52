/*
 * Models a reply with a code and a list of entries. Each entry holds an id, a parent id, an
 * enterprise name, a count and five text type fields. Every field is private and has only a
 * getter.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GridPlan {

    private int code;
    private GridPlan.ObjectBean object;

    public int getCode() {
        return code;
    }

    public GridPlan.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * Null when the reply omits it, so callers must check before iterating.
         */
        private List<GridPlan.ObjectBean.ListBean> list;

        public List<GridPlan.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int countNumber;
            private String enterpriseName;
            private int id;
            /**
             * An int, so an entry without a parent reads 0, which cannot be told apart from a real
             * id of 0.
             */
            private int parent;
            private String typeFive;
            private String typeFour;
            /**
             * The field and its getter use the exact spelling typeOTwo and getTypeOTwo. Anything
             * referring to them must match that spelling rather than typeOne's pattern.
             */
            private String typeOTwo;
            private String typeOne;
            private String typeThree;

            public int getCountNumber() {
                return countNumber;
            }

            public int getId() {
                return id;
            }

            public int getParent() {
                return parent;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getTypeOne() {
                return typeOne;
            }

            public String getTypeOTwo() {
                return typeOTwo;
            }

            public String getTypeThree() {
                return typeThree;
            }

            public String getTypeFour() {
                return typeFour;
            }

            public String getTypeFive() {
                return typeFive;
            }
        }
    }
}
