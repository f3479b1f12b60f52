// Stand-in for the Baidu face SDK's manager (com.baidu.idl.face.platform); no face model runs.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Base64;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Initialisation checks that the licence file named by the caller is present in the app's assets.
 * The detection and liveness modules accept the first non-empty frame they are given as the
 * captured face: its bytes are returned base64-encoded, under keys of the form
 * "{crop|src}_{index}_{score}", with the full score 1.0.
 */
public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private boolean initialized;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            // Any asset with at least one byte passes, and the licence id is never checked. The
            // Baidu SDK validates the licence itself.
            initialized = in.read() != -1;
        } catch (IOException e) {
            initialized = false;
        }
        if (initialized) {
            callback.initSuccess();
        } else {
            callback.initFailure(-1, "licence file " + licenseFileName + " for " + licenseId + " not found in assets");
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config;
    }

    public void release() {
        initialized = false;
    }

    public IDetectStrategy getDetectStrategyModule(final IDetectStrategyCallback callback) {
        return new IDetectStrategy() {
            private boolean done;

            @Override
            public void detectStrategy(byte[] imageData) {
                if (done || imageData == null || imageData.length == 0) {
                    return;
                }
                done = true;
                callback.onDetectCompletion(FaceStatusNewEnum.OK, "", images("crop", imageData), images("src", imageData));
            }

            @Override
            public void reset() {
                done = false;
            }
        };
    }

    public ILivenessStrategy getLivenessStrategyModule(final ILivenessStrategyCallback callback) {
        return new ILivenessStrategy() {
            private boolean done;

            @Override
            public void livenessStrategy(byte[] imageData) {
                if (done || imageData == null || imageData.length == 0) {
                    return;
                }
                done = true;
                // The count reported is the number of configured actions, as if all were done in
                // one frame. For example, three types in livenessTypeList give 3, and an empty
                // list gives 0.
                callback.onLivenessCompletion(FaceStatusNewEnum.OK, "", images("crop", imageData), images("src", imageData),
                        faceConfig.getLivenessTypeList().size());
            }

            @Override
            public void reset() {
                done = false;
            }
        };
    }

    private static HashMap<String, ImageInfo> images(String kind, byte[] imageData) {
        ImageInfo info = new ImageInfo();
        info.setBase64(Base64.encodeToString(imageData, Base64.NO_WRAP));
        HashMap<String, ImageInfo> map = new HashMap<>();
        map.put(kind + "_0_1.0", info);
        return map;
    }
}
