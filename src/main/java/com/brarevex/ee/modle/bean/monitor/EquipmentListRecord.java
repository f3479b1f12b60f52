/*
 * Response nested three levels deep: object holds facilityData, which holds a list of equipment
 * entries with company name, fno, place, state, stateSub and an isOnline int. Each level is an
 * object reference that stays null if never filled, so reading the list means checking object,
 * facilityData and list in turn.
 */
package com.brarevex.ee.modle.bean.monitor;

import java.util.List;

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

            private List<EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean> list;

            public List<EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String compName;
                private String fno;
                /**
                 * An int rather than a boolean, so online status rests on comparing numbers; this
                 * class defines no constants for them.
                 */
                private int isOnline;
                private String place;
                private String state;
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

                public String getState() {
                    return state;
                }

                public String getStateSub() {
                    return stateSub;
                }
            }
        }
    }
}
