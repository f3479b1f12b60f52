/*
 * Holds one process-wide set of face-quality thresholds: init maps a level constant to a fixed
 * QualityThresholds, and getThresholds returns whatever the last init stored, or null if init has
 * not run yet.
 */
package com.brarevex.face.callback;

import android.content.Context;

import com.brarevex.face.model.QualityThresholds;

/**
 * 人脸质量等级：0 正常，1 宽松，2 严格。init 选定等级后由 getThresholds 取得阈值，
 * 未知等级时为 null
 */
public class QualityConfigManager {

    public static final int QUALITY_NORMAL = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();

    private QualityThresholds thresholds;

    private QualityConfigManager() {
    }

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call replaces the stored thresholds. Compared with level 0, level 1 gives a wider
     * brightness span (30 to 240 against 40 to 220) and larger blur, occlusion and angle values;
     * level 2 narrows or shrinks each of them.
     */
    public void init(Context context, int qualityLevel) {
        switch (qualityLevel) {
            case QUALITY_NORMAL:
                thresholds = new QualityThresholds(0.6f, 40f, 220f, 0.5f, 20);
                break;
            case QUALITY_LOW:
                thresholds = new QualityThresholds(0.8f, 30f, 240f, 0.7f, 30);
                break;
            case QUALITY_HIGH:
                thresholds = new QualityThresholds(0.4f, 50f, 200f, 0.3f, 15);
                break;
            default:
                // Any other level clears the thresholds, so getThresholds then returns null.
                thresholds = null;
                break;
        }
    }

    public QualityThresholds getThresholds() {
        return thresholds;
    }
}
