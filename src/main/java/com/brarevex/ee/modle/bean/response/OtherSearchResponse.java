package com.brarevex.ee.modle.bean.response;

public class OtherSearchResponse {

    public int code;
    public String message;
    public OtherSearchResponse.ObjectBean object;

    public static class ObjectBean {

        private String dwDangerSourceViewList;
        private String dwFourColorViewList;
        private String dwRiskPointViewList;
        private String dwVideoViewList;
        private String dwZyApplyViewList;

        public String getDwVideoViewList() {
            return dwVideoViewList;
        }

        public String getDwFourColorViewList() {
            return dwFourColorViewList;
        }

        public String getDwRiskPointViewList() {
            return dwRiskPointViewList;
        }

        public String getDwDangerSourceViewList() {
            return dwDangerSourceViewList;
        }

        public String getDwZyApplyViewList() {
            return dwZyApplyViewList;
        }

        public static class DwDangerSourceViewListBean {

            private String activityLocation;
            private String controllerMeasures;
            private String dangerSourceName;
            private String floor;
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

            public String getFloor() {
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

            private String floor;
            private String name;
            private String posArr;
            private String riskLevel;

            public String getPosArr() {
                return posArr;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public String getName() {
                return name;
            }

            public String getFloor() {
                return floor;
            }
        }

        public static class DwRiskPointViewListBean {

            private String floor;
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

            public String getFloor() {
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

        public static class DwVideoViewListBean {

            private String floor;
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

            public String getFloor() {
                return floor;
            }

            public String getHttp() {
                return http;
            }
        }

        public static class DwZyApplyViewListBean {

            private String channelId;
            private String deviceId;
            private String floor;
            private int isGbVideo;
            private String points;
            private String videoName;

            public String getPoints() {
                return points;
            }

            public String getFloor() {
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
