package com.brarevex.ee.modle.bean;

public class DutyCardRecord {

    public static class ObjectBean {

        public static class ListBean {

            public static class ListContentBean {

                private String content;
                private String item;

                public String getItem() {
                    return item;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
