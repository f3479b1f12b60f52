// Stand-in for the Baidu face SDK's detection settings (com.baidu.idl.face.platform).
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {

    /**
     * These thresholds are only held in this stub. Its detection in FaceSDKManager checks none of
     * them and reads only the size of livenessTypeList. The Baidu SDK applies them to each camera
     * frame.
     */
    private float blurnessValue;
    private float brightnessMaxValue;
    private float brightnessValue;
    private int cacheImageNum = 3;
    private int cropHeight;
    private int cropWidth;
    private float enlargeRatio;
    private float eyeClosedValue;
    private float faceClosedRatio;
    private float faceFarRatio;
    private int headPitchValue;
    private int headRollValue;
    private int headYawValue;
    private boolean livenessRandom;
    private int minFaceSize;
    private float notFaceValue;
    private float occlusionChinValue;
    private float occlusionLeftContourValue;
    private float occlusionLeftEyeValue;
    private float occlusionMouthValue;
    private float occlusionNoseValue;
    private float occlusionRightContourValue;
    private float occlusionRightEyeValue;
    private float scale;
    private int secType;
    private boolean sound;
    private long timeDetectModule = 15000;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();

    public void setBlurnessValue(float blurnessValue) {
        this.blurnessValue = blurnessValue;
    }

    public float getBlurnessValue() {
        return blurnessValue;
    }

    public void setBrightnessMaxValue(float brightnessMaxValue) {
        this.brightnessMaxValue = brightnessMaxValue;
    }

    public float getBrightnessMaxValue() {
        return brightnessMaxValue;
    }

    public void setBrightnessValue(float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public float getBrightnessValue() {
        return brightnessValue;
    }

    public void setCacheImageNum(int cacheImageNum) {
        this.cacheImageNum = cacheImageNum;
    }

    public int getCacheImageNum() {
        return cacheImageNum;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setEnlargeRatio(float enlargeRatio) {
        this.enlargeRatio = enlargeRatio;
    }

    public float getEnlargeRatio() {
        return enlargeRatio;
    }

    public void setEyeClosedValue(float eyeClosedValue) {
        this.eyeClosedValue = eyeClosedValue;
    }

    public float getEyeClosedValue() {
        return eyeClosedValue;
    }

    public void setFaceClosedRatio(float faceClosedRatio) {
        this.faceClosedRatio = faceClosedRatio;
    }

    public float getFaceClosedRatio() {
        return faceClosedRatio;
    }

    public void setFaceFarRatio(float faceFarRatio) {
        this.faceFarRatio = faceFarRatio;
    }

    public float getFaceFarRatio() {
        return faceFarRatio;
    }

    public void setHeadPitchValue(int headPitchValue) {
        this.headPitchValue = headPitchValue;
    }

    public int getHeadPitchValue() {
        return headPitchValue;
    }

    public void setHeadRollValue(int headRollValue) {
        this.headRollValue = headRollValue;
    }

    public int getHeadRollValue() {
        return headRollValue;
    }

    public void setHeadYawValue(int headYawValue) {
        this.headYawValue = headYawValue;
    }

    public int getHeadYawValue() {
        return headYawValue;
    }

    public void setLivenessRandom(boolean livenessRandom) {
        this.livenessRandom = livenessRandom;
    }

    public boolean isLivenessRandom() {
        return livenessRandom;
    }

    public void setMinFaceSize(int minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public int getMinFaceSize() {
        return minFaceSize;
    }

    public void setNotFaceValue(float notFaceValue) {
        this.notFaceValue = notFaceValue;
    }

    public float getNotFaceValue() {
        return notFaceValue;
    }

    public void setOcclusionChinValue(float occlusionChinValue) {
        this.occlusionChinValue = occlusionChinValue;
    }

    public float getOcclusionChinValue() {
        return occlusionChinValue;
    }

    public void setOcclusionLeftContourValue(float occlusionLeftContourValue) {
        this.occlusionLeftContourValue = occlusionLeftContourValue;
    }

    public float getOcclusionLeftContourValue() {
        return occlusionLeftContourValue;
    }

    public void setOcclusionLeftEyeValue(float occlusionLeftEyeValue) {
        this.occlusionLeftEyeValue = occlusionLeftEyeValue;
    }

    public float getOcclusionLeftEyeValue() {
        return occlusionLeftEyeValue;
    }

    public void setOcclusionMouthValue(float occlusionMouthValue) {
        this.occlusionMouthValue = occlusionMouthValue;
    }

    public float getOcclusionMouthValue() {
        return occlusionMouthValue;
    }

    public void setOcclusionNoseValue(float occlusionNoseValue) {
        this.occlusionNoseValue = occlusionNoseValue;
    }

    public float getOcclusionNoseValue() {
        return occlusionNoseValue;
    }

    public void setOcclusionRightContourValue(float occlusionRightContourValue) {
        this.occlusionRightContourValue = occlusionRightContourValue;
    }

    public float getOcclusionRightContourValue() {
        return occlusionRightContourValue;
    }

    public void setOcclusionRightEyeValue(float occlusionRightEyeValue) {
        this.occlusionRightEyeValue = occlusionRightEyeValue;
    }

    public float getOcclusionRightEyeValue() {
        return occlusionRightEyeValue;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setSecType(int secType) {
        this.secType = secType;
    }

    public int getSecType() {
        return secType;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isSound() {
        return sound;
    }

    public void setTimeDetectModule(long timeDetectModule) {
        this.timeDetectModule = timeDetectModule;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        this.livenessTypeList = list;
    }

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

}
