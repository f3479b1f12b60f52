package com.brarevex.ee.modle.bean.monitor;

public class EquipmentListRecord {

    public int code;
    public String message;
    public EquipmentListRecord.ObjectBean object;

    public EquipmentListRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private EquipmentListRecord.ObjectBean.FacilityDataBean facilityData;

        public EquipmentListRecord.ObjectBean.FacilityDataBean getFacilityData() {
            return facilityData;
        }

        public static class FacilityDataBean {

            public static class ListBean {

                private String compName;
                private String fno;
                private int isOnline;
                private String place;
                private CharSequence[] state;
                private String stateSub;

                public String getCompName() {
                    return compName;
                }

                public String getFno() {
                    return fno;
                }

                public String getPlace() {
                    return place;
                }

                public int getIsOnline() {
                    return isOnline;
                }

                public CharSequence[] getState() {
                    return state;
                }

                public String getStateSub() {
                    return stateSub;
                }
            }
        }
    }
}
