/*
 * Immutable bundle of five face-quality numbers, fixed at construction and read through getters;
 * several getters expose one stored value under many face regions or angles.
 */
package com.brarevex.face.model;

/**
 * 一个质量等级的人脸质量阈值：模糊度、光照、各部位遮挡与头部角度
 */
public class QualityThresholds {

    private final float blurness;
    private final float brightness;
    private final float brightnessMax;
    private final float occlusion;
    private final int headAngle;

    /**
     * The first four arguments are all floats, so their order matters: blur, brightness,
     * brightnessMax, occlusion. For example, level 0 passes 0.6, 40, 220 and 0.5, then 20 for
     * every head angle.
     */
    public QualityThresholds(float blurness, float brightness, float brightnessMax, float occlusion, int headAngle) {
        this.blurness = blurness;
        this.brightness = brightness;
        this.brightnessMax = brightnessMax;
        this.occlusion = occlusion;
        this.headAngle = headAngle;
    }

    public float getBlurness() { return blurness; }
    public float getBrightness() { return brightness; }
    public float getBrightnessMax() { return brightnessMax; }
    /**
     * The per-region occlusion limits cannot differ, because each of the seven getters returns the
     * one shared occlusion field.
     */
    public float getOcclusionLeftEye() { return occlusion; }
    public float getOcclusionRightEye() { return occlusion; }
    public float getOcclusionNose() { return occlusion; }
    public float getOcclusionMouth() { return occlusion; }
    public float getOcclusionLeftContour() { return occlusion; }
    public float getOcclusionRightContour() { return occlusion; }
    public float getOcclusionChin() { return occlusion; }
    /**
     * Pitch, yaw and roll all return headAngle, so one value limits all three.
     */
    public int getHeadPitch() { return headAngle; }
    public int getHeadYaw() { return headAngle; }
    public int getHeadRoll() { return headAngle; }
}
