package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindCoordinateRecord {

    public int code;
    public ObjectBean object;
    public String message;

    public static class ObjectBean {
        public List<FXPoint> riskPoint;
        public List<DangerPoint> noticeBoards;
        public List<EnterpriseMapDetailVOListBean> enterpriseMapDetailVOList;
        public List<HdExtendVOListBean> hdExtendVOList;

        public static class FXPoint {

            /**
             * All six FXPoint fields, ids included, are Strings; a coordinate like "30.5" becomes
             * a number only through parsing, e.g. Double.parseDouble, which throws
             * NullPointerException on null and NumberFormatException on malformed text.
             */
            private String longitude;
            private String riskLevel;
            private String latitude;
            private String riskPointName;
            private String id;
            private String enterpriseId;

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class DangerPoint {

            /**
             * DangerPoint names its coordinates lat and lng rather than latitude and longitude, so
             * code reading both types must use different accessors.
             */
            private String lat;
            private String lng;
            private String noticeBoardImg;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getNoticeBoardImg() {
                return noticeBoardImg;
            }

            public void setNoticeBoardImg(String noticeBoardImg) {
                this.noticeBoardImg = noticeBoardImg;
            }
        }

        public static class EnterpriseMapDetailVOListBean {
            /**
             * id is an int here, while FXPoint keeps its id as a String.
             */
            public int id;
            public String areaCode;
            public String cityName;
            public String areaName;
            /**
             * The only field here with a non-default initial value: a freshly constructed instance
             * reads "1" until it is overwritten.
             */
            public String gridLevel="1";
            public String enterpriseName;
            public String shortName;
            public String longitude;
            public String latitude;
        }

        public static class HdExtendVOListBean {
            /**
             * hdId and rectReaded are ints, while rectifyState and disUserId are Strings, so no
             * set of allowed states is enforced.
             */
            public int hdId;
            public String rectifyState;
            public String latitude;
            public String longitude;
            public String disUserId;
            public int rectReaded;
        }
    }
}
