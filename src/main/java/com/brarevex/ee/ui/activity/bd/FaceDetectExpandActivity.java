/*
 * Runs a blink-only liveness check on top of FaceDetectActivity and sends the best captured source
 * image to a server comparison. onCreate first writes the liveness list and quality thresholds
 * into the shared SDK config and starts SDK initialization, then runs the base onCreate. When
 * detection completes with OK, the FaceEntry from the launching intent decides which user id is
 * compared. On a code 1 response it also decides which refresh event is posted and which screen
 * opens next. Comparison errors, empty or unparsable results and non-success codes toast and
 * finish, and onDestroy releases the SDK only after a successful init callback.
 */
package com.brarevex.ee.ui.activity.bd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.bd.APIService;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.ui.activity.clock.ClassesConfirmActivity;
import com.brarevex.ee.ui.activity.clock.ScanAndClockInActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.face.FaceDetectActivity;
import com.brarevex.face.callback.QualityConfigManager;
import com.brarevex.face.callback.ResultCallback;
import com.brarevex.face.model.DefaultRequestParams;
import com.brarevex.face.model.FaceConfig2;
import com.brarevex.face.model.FaceException;
import com.brarevex.face.model.QualityThresholds;
import com.brarevex.face.utils.FacePrefs;
import com.brarevex.face.utils.FaceSdkLicense;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FaceDetectExpandActivity extends FaceDetectActivity {
    /**
     * Both this and mContext are assigned this in onDetectCompletion and used by the comparison
     * callback to launch the next screen.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Read from the "entryType" extra once detection succeeds; its entry type and user id steer
     * the comparison and the follow-up.
     */
    private FaceEntry mEntry;
    /**
     * Copy of mEntry's entry type, kept so the asynchronous comparison callback can branch on it.
     */
    private int type;

    /**
     * Simple class name, sent as the sender of each refresh event posted here.
     */
    private static final String TAG = FaceDetectExpandActivity.class.getSimpleName();

    /**
     * The entry goes under "entryType", the key onDetectCompletion reads back; without an entry no
     * upload takes place.
     */
    public static void start(Context context, FaceEntry entry) {
        Intent intent = new Intent(context, FaceDetectExpandActivity.class);
        intent.putExtra("entryType", entry);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // SDK setup runs before the base onCreate, so the thresholds and liveness list are already
        // in the SDK config when the base activity starts.
        initFaceSdk();
        super.onCreate(savedInstanceState);
        TitleBarUtil.setStatusBar(getWindow());
        APIService.getInstance().init(this);
    }

    /**
     * 初始化人脸识别SDK配置
     */
    private void initFaceSdk() {
        // 初始化SDK参数
        FaceConfig2.livenessTypes.clear();
        // FaceConfig2.livenessTypes is static and FaceHomeActivity fills it with three actions;
        // clearing and refilling here leaves only the blink check for this screen.
        FaceConfig2.livenessTypes.add(LivenessTypeEnum.Eye); // 只检测眨眼
        FaceConfig2.debugMode = false;
        // With no quality thresholds the SDK is not initialized, mInitFaceSuccess keeps its
        // previous value, and onDestroy acts on that value.
        if (setFaceConfig()) {
            FaceSDKManager.getInstance().initialize(this, FaceSdkLicense.licenseId,
                    FaceSdkLicense.licenseFileName, new IInitCallback() {

                        @Override
                        public void initSuccess() {
                            // Read by onDestroy to decide whether the SDK is released.
                            mInitFaceSuccess = true;
                        }

                        @Override
                        public void initFailure(int errCode, String errMsg) {
                            mInitFaceSuccess = false;
                        }
                    });
        }
    }

    /**
     * 设置人脸识别配置参数
     */
    private boolean setFaceConfig() {
        // Edits the SDK's current config object and writes it back at the end; returns false
        // before touching it when QualityConfigManager yields no thresholds.
        Context context = BaseApplication.getContext();
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        FacePrefs prefs = new FacePrefs(context);
        // -1 is both the default for a missing key and the marker for no stored level; either way
        // the level falls back to FaceConfig2.failureCount.
        int qualityLevel = (int) prefs.get("quality_save",
                -1);
        if (qualityLevel == -1) {
            qualityLevel = com.brarevex.face.model.FaceConfig2.failureCount;
        }
        QualityConfigManager qualityConfigManager = QualityConfigManager
                .getInstance();
        // The manager is initialized with the level before getThresholds is read, so the
        // thresholds match the chosen level.
        qualityConfigManager.init(context, qualityLevel);
        QualityThresholds qualityThresholds = qualityConfigManager
                .getThresholds();
        if (qualityThresholds == null) {
            return false;
        }
        config.setBlurnessValue(qualityThresholds.getBlurness());// 模糊度
        config.setBrightnessValue(qualityThresholds.getBrightness());// 光照
        config.setBrightnessMaxValue(qualityThresholds.getBrightnessMax());
        config.setOcclusionLeftEyeValue(qualityThresholds.getOcclusionLeftEye());// 左眼遮挡
        config.setOcclusionRightEyeValue(qualityThresholds.getOcclusionRightEye());// 右眼遮挡
        config.setOcclusionNoseValue(qualityThresholds.getOcclusionNose());// 鼻子遮挡
        config.setOcclusionMouthValue(qualityThresholds.getOcclusionMouth());// 嘴巴遮挡
        config.setOcclusionLeftContourValue(qualityThresholds
                .getOcclusionLeftContour());// 左脸颊遮挡
        config.setOcclusionRightContourValue(qualityThresholds.getOcclusionRightContour());// 右脸颊遮挡
        config.setOcclusionChinValue(qualityThresholds.getOcclusionChin());// 下巴遮挡
        config.setHeadPitchValue(qualityThresholds.getHeadPitch());// 上下角度
        config.setHeadYawValue(qualityThresholds.getHeadYaw());// 左右角度
        config.setHeadRollValue(qualityThresholds.getHeadRoll());// 左右旋转角度
        // The values from here on are fixed and do not depend on the stored quality level.
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        config.setLivenessTypeList(com.brarevex.face.model.FaceConfig2.livenessTypes);
        config.setLivenessRandom(com.brarevex.face.model.FaceConfig2.faceDetectEnabled);
        config.setSound(com.brarevex.face.model.FaceConfig2.livenessEnabled);
        config.setScale(1f);
        // 特写参数
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);

        /**
         * 设置超时时间
         */
        config.setTimeDetectModule(15 * 1000);

        /**
         * 设置人脸框距离屏幕左边和右边边距距离
         */
        config.setFaceFarRatio(0.4f);

        /**
         * 设置接近屏幕边框时人脸框和引导框比值
         */
        config.setFaceClosedRatio(1.0f);

        // Written back before initFaceSdk calls initialize.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    @Override
    protected void onDestroy() {
        // A failed or skipped initialization skips the release.
        if (mInitFaceSuccess) {
            FaceSDKManager.getInstance().release();
        }
        super.onDestroy();
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        // Set before the base handler and the asynchronous comparison, whose callback uses them to
        // start the next screen.
        mContext = this;
        mActivity = this;
        // The base handler runs first; mIsCompletion is read after it returns, so the upload
        // starts only once the base class has marked the flow complete.
        super.onDetectCompletion(status, message, base64ImageCropMap,
                base64ImageSrcMap);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            Intent intent = getIntent();
            if (intent != null) {
                // The entry is read here, not in onCreate; if it is missing no upload happens and
                // the screen stays open.
                mEntry = intent.getParcelableExtra("entryType");
                if (mEntry != null) {
                    getBestImage(base64ImageCropMap, base64ImageSrcMap);
                }
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout the background view is shown and a toast given, but the activity is not
            // finished.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            DebugUtil.toast("人脸识别超时");
        }
    }

    /**
     * 选取图片，并上传
     **/
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (base64ImageCropMap != null && !base64ImageCropMap.isEmpty() && base64ImageCropMap.size() > 0) {
            ArrayList<Map.Entry<String, ImageInfo>> entryList = new ArrayList(base64ImageCropMap.entrySet());
            Collections.sort(entryList, (o1, o2) -> {
                String[] keyParts1 = o1.getKey().split("_");
                String[] keyParts2 = o2.getKey().split("_");
                float v1 = Float.valueOf(keyParts1[2]);
                float v2 = Float.valueOf(keyParts2[2]);
                return Float.valueOf(v2).compareTo(v1);
            });
        }

        if (base64ImageSrcMap != null && !base64ImageSrcMap.isEmpty() && base64ImageSrcMap.size() > 0) {
            // 按键名第三段的分值从高到低排序，取第一张
            ArrayList<Map.Entry<String, ImageInfo>> entryList = new ArrayList(base64ImageSrcMap.entrySet());
            // Keys are split on "_" and need a numeric third part. For "x_y_0.8" and "x_y_0.95"
            // the comparator compares 0.95 with 0.8, so the 0.95 entry sorts first. A key with
            // fewer than three parts throws out of the sort.
            Collections.sort(entryList, (o1, o2) -> {
                String[] keyParts1 = o1.getKey().split("_");
                String[] keyParts2 = o2.getKey().split("_");
                float v1 = Float.valueOf(keyParts1[2]);
                float v2 = Float.valueOf(keyParts2[2]);
                return Float.valueOf(v2).compareTo(v1);
            });
            // This image comes from the source map, not the crop map.
            String srcBase64 = entryList.get(0).getValue().getBase64();
            if (TextUtils.isEmpty(srcBase64)) {
                showErrorToast();
                return;
            }
            // Stored in a field so the callback below can branch on it after the request returns.
            type = mEntry.getEntryType();
            LoginRecord.object userInfo = LoginUtil.getUserInfo();
            // With no logged-in user the method returns with no toast, and the screen stays open.
            if (userInfo == null) {
                return;
            }
            // The logged-in user's id is the default. Type 5 swaps in the entry's user id only
            // when that id is non-empty, so an empty one keeps the default, while type 7 always
            // takes the entry's id.
            String userId = "" + userInfo.id;
            if (type == 5) {
                if (!TextUtils.isEmpty(mEntry.getUserId())) {
                    userId = mEntry.getUserId();
                }
            }
            if (type == 7) {
                userId = mEntry.getUserId();
            }
            DebugUtil.log("userId="+userId);
            // onError and any empty or unparsable result end in showErrorToast. Code 1 counts as
            // success. Any other code toasts the server message and finishes, or falls back to
            // showErrorToast when the message is empty.
            APIService.getInstance().compare(new ResultCallback<DefaultRequestParams>() {
                @Override
                public void onError(FaceException e) {
                    Log.i("wtf", "orientation->error");
                    showErrorToast();
                }

                @Override
                public void onResult(DefaultRequestParams params) {
                    Log.i("wtf", "orientation->" + params.getValue());
                    String result = params.getValue();
                    if (!TextUtils.isEmpty(result)) {
                        CommonResponse response = formatData(result);
                        if (response != null) {
                            if (response.code == 1) {
                                // Types 5, 6 and 7 only post a refresh event; 5 also stores
                                // face_state 2, and 7 sends 1000 in place of the entry's job
                                // ticket process. Every other type posts a plain event, and types
                                // 1, 3 and 4 then open their follow-up screens.
                                if (type == 5) {
                                    SPUtil.put("face_state", 2);
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, mEntry.getJobTicketProcess()));
                                } else if (type == 6) {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, mEntry.getJobTicketProcess()));
                                } else if (type == 7) {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, 1000));
                                } else {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
                                    if (type == 1) {
                                        ClassesConfirmActivity.start(mContext, mEntry);
                                    } else if (type == 3) {
                                        IntentUtil.startActivity(mActivity, MainActivity.class);
                                    } else if (type == 4) {
                                        ScanAndClockInActivity.start(mContext);
                                    }
                                }
                                DebugUtil.toast("人脸识别成功");
                                onStop();
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(response.message)) {
                                    DebugUtil.toast(response.message);
                                    finish();
                                } else {
                                    showErrorToast();
                                }
                            }
                        } else {
                            showErrorToast();
                        }
                    } else {
                        showErrorToast();
                    }
                }
            }, "" + userId, "" + userInfo.enterpriseId, srcBase64);
        }
    }

    /**
     * Parses the comparison result into CommonResponse with Gson; malformed JSON is printed and
     * yields null, which the caller treats as failure.
     */
    private CommonResponse formatData(String result) {
        CommonResponse responses = null;
        try {
            Type collectionType = new TypeToken<CommonResponse>() {
            }.getType();
            responses = GsonUtil.getGson().fromJson(result, collectionType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responses;
    }

    /**
     * Shared failure exit: toast, then close this screen.
     */
    private void showErrorToast() {
        DebugUtil.toast("人脸识别失败");
        finish();
    }
}
