/*
 * Carries the camera and following settings for navigation: target zoom and tilt, whether each
 * change is animated, gesture locking during animation, and whether the view follows position and
 * heading.
 */
package com.norbetor.android.analysis.navi;

public class FMNaviOption {
    /**
     * 动画过程中的缩放级别
     */
    private float zoomLevel  = -1;

    /**
     * 俯视角度值
     */
    private double tiltAngle = -1;


    /**
     * Set only together with the matching value by setZoomLevel or setTiltAngle, and read directly
     * by classes in this package.
     */
    boolean zoomAnimated;
    boolean tiltAnimated;

    /**
     * 动画过程中是否禁止手势
     */
    private boolean disableGesture;

    /**
     * 是否跟随位置
     */
    private boolean followPosition = true;

    private boolean followAngle = true;
    /**
     * Defaults to 10; this class only stores and returns it.
     */
    private double needMoveToCenterMaxDistance = 10;

    public double getNeedMoveToCenterMaxDistance() {
        return needMoveToCenterMaxDistance;
    }

    /**
     * Stays -1 until setTiltAngle is called; getZoomLevel likewise stays -1 until setZoomLevel.
     */
    public double getTiltAngle() {
        return tiltAngle;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    public boolean isDisableGesture() {
        return disableGesture;
    }

    public boolean isFollowAngle() {
        return followAngle;
    }

    public boolean isFollowPosition() {
        return followPosition;
    }

    public void setDisableGesture(boolean disableGesture) {
        this.disableGesture = disableGesture;
    }

    public void setFollowAngle(boolean followAngle) {
        this.followAngle = followAngle;
    }

    public void setFollowPosition(boolean followPosition) {
        this.followPosition = followPosition;
    }

    public void setNeedMoveToCenterMaxDistance(double needMoveToCenterMaxDistance) {
        this.needMoveToCenterMaxDistance = needMoveToCenterMaxDistance;
    }

    /**
     * Stores the animation flag together with the value, so a later call with animated false
     * clears it.
     */
    public void setTiltAngle(double tiltAngle,boolean animated) {
        this.tiltAngle = tiltAngle;
        this.tiltAnimated = animated;
    }

    public void setZoomLevel(float zoomLevel,boolean animated) {
        this.zoomLevel = zoomLevel;
        this.zoomAnimated = animated;
    }
}
