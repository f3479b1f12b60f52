package com.brarevex.ee.modle.bean;

public class ThreeSteelDataDetailRecord {

    public static class ObjectBean {

        public static class DjcChkItemListBeanX {

            public static class DjcChkItemListBean {
            }
        }
    }
}
