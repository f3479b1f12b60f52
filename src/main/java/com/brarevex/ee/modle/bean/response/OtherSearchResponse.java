/*
 * Envelope whose object groups five separate lists of located items: danger sources, four-color
 * areas, risk points, videos and the DwZyApplyViewList entries. Every item type carries an int
 * floor. Point items give posX and posY Strings, four-color items give a posArr String, and
 * DwZyApply items give a points String. Rows are read-only and hold null or 0 for absent values,
 * and each getter returns its stored list uncopied.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class OtherSearchResponse {

    public int code;
    public String message;
    public OtherSearchResponse.ObjectBean object;

    public static class ObjectBean {

        /**
         * Each list is its own field, so any may be null while others hold rows; check each one
         * before iterating.
         */
        private List<OtherSearchResponse.ObjectBean.DwDangerSourceViewListBean> dwDangerSourceViewList;
        private List<OtherSearchResponse.ObjectBean.DwFourColorViewListBean> dwFourColorViewList;
        private List<OtherSearchResponse.ObjectBean.DwRiskPointViewListBean> dwRiskPointViewList;
        private List<OtherSearchResponse.ObjectBean.DwVideoViewListBean> dwVideoViewList;
        private List<OtherSearchResponse.ObjectBean.DwZyApplyViewListBean> dwZyApplyViewList;

        public List<OtherSearchResponse.ObjectBean.DwVideoViewListBean> getDwVideoViewList() {
            return dwVideoViewList;
        }

        public List<OtherSearchResponse.ObjectBean.DwFourColorViewListBean> getDwFourColorViewList() {
            return dwFourColorViewList;
        }

        public List<OtherSearchResponse.ObjectBean.DwRiskPointViewListBean> getDwRiskPointViewList() {
            return dwRiskPointViewList;
        }

        public List<OtherSearchResponse.ObjectBean.DwDangerSourceViewListBean> getDwDangerSourceViewList() {
            return dwDangerSourceViewList;
        }

        public List<OtherSearchResponse.ObjectBean.DwZyApplyViewListBean> getDwZyApplyViewList() {
            return dwZyApplyViewList;
        }

        /**
         * Keeps a position and floor plus descriptive text: name, level, controller measures,
         * activity location, possible accident and source basis. sourceLevel is a String here.
         */
        public static class DwDangerSourceViewListBean {

            private String activityLocation;
            private String controllerMeasures;
            private String dangerSourceName;
            private int floor;
            /**
             * posX and posY are Strings, so numeric use needs parsing: for example, "12.5" and
             * "40" become 12.5 and 40.0. Null or malformed text must be handled.
             */
            private String posX;
            private String posY;
            private String possibleAccident;
            private String sourceBasis;
            private String sourceLevel;

            public String getPosX() {
                return posX;
            }

            public String getPosY() {
                return posY;
            }

            public String getDangerSourceName() {
                return dangerSourceName;
            }

            public String getSourceLevel() {
                return sourceLevel;
            }

            public int getFloor() {
                return floor;
            }

            public String getControllerMeasures() {
                return controllerMeasures;
            }

            public String getActivityLocation() {
                return activityLocation;
            }

            public String getPossibleAccident() {
                return possibleAccident;
            }

            public String getSourceBasis() {
                return sourceBasis;
            }
        }

        public static class DwFourColorViewListBean {

            private int floor;
            private String name;
            /**
             * posArr is one String rather than a list, and it is returned without parsing, so
             * callers interpret it themselves.
             */
            private String posArr;
            /**
             * riskLevel is an int here but a String in DwRiskPointViewListBean, so the two cannot
             * be compared without converting one side.
             */
            private int riskLevel;

            public String getPosArr() {
                return posArr;
            }

            public int getRiskLevel() {
                return riskLevel;
            }

            public String getName() {
                return name;
            }

            public int getFloor() {
                return floor;
            }
        }

        /**
         * Adds risk point area, the in-charge user name and loss prediction text to the posX/posY
         * position and the floor.
         */
        public static class DwRiskPointViewListBean {

            private int floor;
            private String inchargeUserName;
            private String lossPrediction;
            private String posX;
            private String posY;
            private String riskLevel;
            private String riskPointArea;
            private String riskPointName;

            public String getPosX() {
                return posX;
            }

            public String getPosY() {
                return posY;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public int getFloor() {
                return floor;
            }

            public String getRiskPointArea() {
                return riskPointArea;
            }

            public String getInchargeUserName() {
                return inchargeUserName;
            }

            public String getLossPrediction() {
                return lossPrediction;
            }
        }

        /**
         * DwVideoViewListBean and DwZyApplyViewListBean both carry videoName and floor, but they
         * locate items differently: one by posX/posY, the other by points.
         */
        public static class DwVideoViewListBean {

            private int floor;
            /**
             * http is a String returned as is; no format check happens here.
             */
            private String http;
            private String posX;
            private String posY;
            private String videoName;

            public String getPosX() {
                return posX;
            }

            public String getPosY() {
                return posY;
            }

            public String getVideoName() {
                return videoName;
            }

            public int getFloor() {
                return floor;
            }

            public String getHttp() {
                return http;
            }
        }

        public static class DwZyApplyViewListBean {

            private String channelId;
            private String deviceId;
            private int floor;
            /**
             * isGbVideo is an int that reads 0 when absent, while deviceId and channelId are
             * Strings even though ids in the other rows of these replies are ints.
             */
            private int isGbVideo;
            /**
             * points is one String, not a list, and it is returned without parsing.
             */
            private String points;
            private String videoName;

            public String getPoints() {
                return points;
            }

            public int getFloor() {
                return floor;
            }

            public int getIsGbVideo() {
                return isGbVideo;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getChannelId() {
                return channelId;
            }
        }
    }
}
