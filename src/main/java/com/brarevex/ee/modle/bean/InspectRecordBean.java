package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class InspectRecordBean {

    public int code;
    public String message;
    public InspectRecordBean.ObjectBean object;

    public static class ObjectBean {

        private List<InspectRecordBean.ObjectBean.ListBean> list;

        public List<InspectRecordBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String content;
            private int id;
            private int isUpdate;
            private String itime;
            private String majorHazardName;
            private int mid;
            private int uid;
            private String utype;

            public int getId() {
                return id;
            }

            public String getMajorHazardName() {
                return majorHazardName;
            }

            public String getContent() {
                return content;
            }

            public String getItime() {
                return itime;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public String getUtype() {
                return utype;
            }

            public int getUid() {
                return uid;
            }

            public int getMid() {
                return mid;
            }
        }
    }
}
