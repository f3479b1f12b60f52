package com.brarevex.ee.modle.bean;

public class WarningTypeListBean {

    public int code;
    public String message;
    public WarningTypeListBean.ObjectBean object;

    public static class ObjectBean {

        private String list;

        public String getList() {
            return list;
        }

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
