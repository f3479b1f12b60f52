/*
 * Models one selectable item: a fixed itemName, a mutable selected flag and an optional list of
 * DataBean entries attached later. DataBean is a mutable bag of map and risk-point details, set
 * one field at a time through setters and read back through getters, with a map position in
 * posX/posY and an optional outline in points. DataBean is Serializable so it can be passed whole,
 * but that needs every non-transient field, including each FMMapCoord inside points, to be
 * serializable too.
 */
package com.brarevex.ee.modle.bean;

import com.norbetor.android.map.geometry.FMMapCoord;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CockpitBean {

    /**
     * dataBeans stays null until setDataBeans is called; getDataBeans hands back that same list,
     * so changes made through it show up in this bean.
     */
    private List<CockpitBean.DataBean> dataBeans;
    private String itemName;
    private boolean selected;

    /**
     * itemName has no setter, so it stays as given here, while selected can be flipped later
     * through setSelected.
     */
    public CockpitBean(String itemName, boolean selected) {
        this.itemName = itemName;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getItemName() {
        return itemName;
    }

    public List<CockpitBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDataBeans(List<CockpitBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * Every field starts at its default, null, 0, 0.0 or false, until a setter runs; only the
     * implicit no-argument constructor exists.
     */
    public static class DataBean implements Serializable {

        private String activityLocation;
        private String appoName;
        private String channelId;
        private String controllerMeasures;
        private String deptName;
        private String deviceId;
        /**
         * drawableId is an int stored and returned as given; nothing here checks it.
         */
        private int drawableId;
        private int groupId;
        /**
         * hasGbVideo, videoUrl, deviceId and channelId are independent fields; setting the flag
         * does not fill or clear the others.
         */
        private boolean hasGbVideo;
        private String inchargeUserName;
        /**
         * level and levelName, like type and typeName, are stored separately, so updating one
         * leaves its partner unchanged.
         */
        private int level;
        private String levelName;
        private String lossPrediction;
        private String mac;
        private String name;
        /**
         * setPoints keeps the caller's ArrayList and getPoints returns it without copying, so both
         * sides share one list.
         */
        private ArrayList<FMMapCoord> points;
        /**
         * posX and posY are plain doubles with no range check; unset, both read 0.0.
         */
        private double posX;
        private double posY;
        private String possibleAccident;
        private String riskPointArea;
        private String sourceBasis;
        /**
         * type is an int with no fixed set of values here; any int can be set.
         */
        private int type;
        private String typeName;
        private String videoUrl;

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getMac() {
            return mac;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getAppoName() {
            return appoName;
        }

        public String getLevelName() {
            return levelName;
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

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isHasGbVideo() {
            return hasGbVideo;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getChannelId() {
            return channelId;
        }

        public double getPosX() {
            return posX;
        }

        public double getPosY() {
            return posY;
        }

        /**
         * groupId reads 0 until setGroupId runs; nothing here ties it to the outer item.
         */
        public int getGroupId() {
            return groupId;
        }

        public ArrayList<FMMapCoord> getPoints() {
            return points;
        }

        public int getLevel() {
            return level;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public void setPosX(double posX) {
            this.posX = posX;
        }

        public void setPosY(double posY) {
            this.posY = posY;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setPoints(ArrayList<FMMapCoord> points) {
            this.points = points;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setDrawableId(int drawableId) {
            this.drawableId = drawableId;
        }

        public void setHasGbVideo(boolean hasGbVideo) {
            this.hasGbVideo = hasGbVideo;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setRiskPointArea(String riskPointArea) {
            this.riskPointArea = riskPointArea;
        }

        public void setInchargeUserName(String inchargeUserName) {
            this.inchargeUserName = inchargeUserName;
        }

        public void setLossPrediction(String lossPrediction) {
            this.lossPrediction = lossPrediction;
        }

        public void setControllerMeasures(String controllerMeasures) {
            this.controllerMeasures = controllerMeasures;
        }

        public void setActivityLocation(String activityLocation) {
            this.activityLocation = activityLocation;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public void setSourceBasis(String sourceBasis) {
            this.sourceBasis = sourceBasis;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
