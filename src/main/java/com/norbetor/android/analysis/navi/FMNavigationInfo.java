package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMGeoCoord;

/**
 * 导航点动态信息
 */
public class FMNavigationInfo {
    /**
     * 虚拟位置点
     */
    private FMGeoCoord position;

    /**
     * 真实位置点
     */
    private FMGeoCoord realPosition;

    /**
     * 角度值
     */
    private float angle;

    /**
     * 偏航时的偏移距离
     */
    private double offsetDistance;

    /**
     * 剩余距离（剩余直接距离）
     */
    private double surplusDistance;

    /**
     * 描述值
     */
    private String naviText;

    /**
     * Attached map element data for this point. It stays null unless setDescData is called.
     */
    private FMNaviDescriptionData descData;

    /**
     * 设置导航点地理坐标
     *
     * @param coord 地理坐标
     */
    void setPosition(FMGeoCoord coord) {
        // Setters are package-private, so only navigation code in this package fills this object;
        // listeners only read it.
        position = coord;
    }

    /**
     * 设置定位点坐标
     *
     * @param coord 地理坐标
     */
    void setRealPosition(FMGeoCoord coord) {
        // Stores the reference as given. position is the virtual point on the route, and
        // realPosition can differ from it.
        realPosition = coord;
    }

    /**
     * 当前导航点的角度值
     *
     * @return 角度值
     */
    public float getAngle() {
        return angle;
    }

    /**
     * 导航点附加数据，该数据对象为每个导航点信息对应的地图要素信息，可能为一个地图<br>
     * 要素或者地图要素集合。
     * @return FMNaviDescriptionData
     */
    public FMNaviDescriptionData getDescData() {
        return descData;
    }

    /**
     * 当前导航点描述，例如：“右转进入导航点-某位置”；
     * @return 描述
     */
    public String getNaviText() {
        return naviText;
    }

    /**
     * 偏航时，实时位置的偏移量
     * @return 偏移量
     */
    public double getOffsetDistance() {
        return offsetDistance;
    }

    /**
     * 当前导航点的地理坐标
     *
     * @return 地理坐标
     */
    public FMGeoCoord getPosition() {
        return position;
    }

    /**
     * 实时位置坐标点
     * @return 实时位置坐标点
     */
    public FMGeoCoord getRealPosition() {
        return realPosition;
    }

    /**
     * 剩余距离，根据当前行进到的导航点位置，获取当前位置到目的地的距离。<br>
     * 剩余距离为当前位置到目的地地理位置的距离，而非剩余行走距离
     * @return 剩余距离值
     */
    public double getSurplusDistance() {
        return surplusDistance;
    }

    /**
     * 设置当前点的角度
     *
     * @param value 角度值，如 90 （度数）
     */
    void setAngle(float value) {
        // Stored as given, with no normalization to a range such as 0 to 360.
        this.angle = value;
    }

    /**
     * 设置偏移量
     * @param offsetDistance 偏移量
     */
    void setOffsetDistance(double offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    /**
     * 设置剩余距离
     *
     * @param dis 剩余距离
     */
    void setSurplusDistance(double dis) {
        this.surplusDistance = dis;
    }

    /**
     * 设置描述数据
     *
     * @param value 描述数据
     */
    void setNaviText(String value) {
        this.naviText = value;
    }

    /**
     * 设置导航点附加信息
     *
     * @param data 附加信息
     */
    void setDescData(FMNaviDescriptionData data) {
        this.descData = data;
    }
}
