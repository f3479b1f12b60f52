/*
 * Non-instantiable holder of mutable static settings: one shared list of LivenessTypeEnum values,
 * three boolean flags and one int, all read and written directly by any caller.
 */
package com.brarevex.face.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸采集的全局设置，各人脸页面在初始化 SDK 前修改
 */
public class FaceConfig2 {

    /** 活体动作列表 */
    public static final List<LivenessTypeEnum> livenessTypes = new ArrayList<>();

    /** 调试模式 */
    public static boolean debugMode = false;

    /** 没有保存质量等级时使用的默认质量等级，见 {@link com.brarevex.face.callback.QualityConfigManager} */
    public static int failureCount = 0;

    /** 是否随机活体动作顺序 */
    public static boolean faceDetectEnabled = false;

    /** 是否播放提示音 */
    public static boolean livenessEnabled = true;

    /**
     * Private, so the class is reached only through its statics.
     */
    private FaceConfig2() {
    }
}
