package com.brarevex.ee.modle.bean;

public class GovernmentInspectRecordDetailBean {

    public static class ObjectBean {

        public static class ItemsBean {

            public static class ItemScoresBean {
            }
        }
    }
}
