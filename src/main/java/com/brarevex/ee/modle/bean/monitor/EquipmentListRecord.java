package com.brarevex.ee.modle.bean.monitor;

public class EquipmentListRecord {

    public static class ObjectBean {

        public static class FacilityDataBean {

            public static class ListBean {
            }
        }
    }
}
